/*
 * Dialog button handler whose only effect is dismissing the dialog. Kind 0 is shared as
 * descriptionDismiss and kind 1 as assetDismiss, and both branches call dismiss, so either
 * instance can serve as a cancel button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * The shared instances keep no per-dialog state, so one object can be reused by any number of
     * dialogs.
     */
    public static final DialogDismissListener descriptionDismiss = new DialogDismissListener(0);
    public static final DialogDismissListener assetDismiss = new DialogDismissListener(1);

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                int index = AddEditDescriptionActivity.NO_CODE;
                dialogInterface.dismiss();
                break;
            default:
                int index2 = ScanAssetActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                break;
        }
    }
}
