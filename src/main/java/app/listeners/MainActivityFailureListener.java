/*
 * Forwards a task failure to one of two static MainActivity handlers. Kind 0 goes to onTaskFailure
 * and any other kind to onRequestFailure, each given the stored activity and the exception.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.pj.assetsinventoryscanner.Activities.MainActivity;

public final class MainActivityFailureListener implements OnFailureListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityFailureListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only 0 is special-cased; every other kind value routes to onRequestFailure.
        switch (kind) {
            case 0:
                MainActivity.onTaskFailure(activity, e);
                break;
            default:
                MainActivity.onRequestFailure(activity, e);
                break;
        }
    }
}
