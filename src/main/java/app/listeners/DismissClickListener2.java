package app.listeners;

import android.content.DialogInterface;

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity;

/**
 * Stateless handler that only closes the dialog, so the single INSTANCE can be shared.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = DeskLocationActivity.REQUEST_CODE;
        dialogInterface.dismiss();
    }
}
