// Stand-in for androidx.profileinstaller's background write lambda under the name app.tasks.JobRunnable uses: the
// served ProfileInstallerInitializer keeps it private. Writing the profile is up to the served library.
package app.startup;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
