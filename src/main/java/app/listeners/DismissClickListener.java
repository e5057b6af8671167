/*
 * Provides shared cancel handlers for dialogs, one constant per screen, each selected by a type
 * code. Only type 1 behaves differently: it forwards the click to MainActivity.onDialogCancel.
 * Types 0, 2 and any other value simply dismiss the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pj.assetsinventoryscanner.Activities.MainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener dismissBuilding = new DismissClickListener(0);
    public static final DismissClickListener dismissMain = new DismissClickListener(1);
    public static final DismissClickListener dismissModelType = new DismissClickListener(2);
    /**
     * Code 3 has no case of its own and is handled by the default branch, which also only
     * dismisses.
     */
    public static final DismissClickListener dismissScanAsset = new DismissClickListener(3);
    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                MainActivity.onDialogCancel(dialog, which);
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(int type) {
        this.type = type;
    }
}
