/*
 * Used as a DialogInterface button listener on the desk location screen, and one shared instance
 * serves every dialog that registers it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity;

/**
 * Stateless handler that only closes the dialog, so the single INSTANCE can be shared.
 */
public final class DeskLocationDismissListener implements DialogInterface.OnClickListener {
    public static final DeskLocationDismissListener INSTANCE = new DeskLocationDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = DeskLocationActivity.REQUEST_CODE;
        // The which argument is never read, so every button behaves the same way.
        dialogInterface.dismiss();
    }
}
