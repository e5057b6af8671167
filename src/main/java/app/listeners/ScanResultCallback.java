/*
 * Receives the result of a scanning activity launched from ScanAssetActivity and applies its
 * ScanValue extra by kind: 0 reloads building names and passes the value to selectBuilding, and
 * any other kind writes the value into the editor's scan text view.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;

public final class ScanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ScanAssetActivity target;

    public ScanResultCallback(ScanAssetActivity scanAssetActivity, int kind) {
        this.kind = kind;
        this.target = scanAssetActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Fallback text for the editor view when the result carries no ScanValue.
        String text = "";
        String editorValue = null;
        String scanValue = null;
        switch (this.kind) {
            case 0: {
                ScanAssetActivity activity = this.target;
                int TIMES_TO_DISPLAY = ScanAssetActivity.TIMES_TO_DISPLAY;
                // Only a RESULT_OK result carrying an Intent counts. A cancelled result or
                // one with no data changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    scanValue = data.getStringExtra("ScanValue");
                    // A missing extra becomes an empty string, so selectBuilding always receives a
                    // non-null value.
                    if (scanValue == null) {
                        scanValue = "";
                    }
                    activity.loadBuildingNames();
                    activity.selectBuilding(scanValue);
                    return;
                }
                return;
            }
            default: {
                ScanAssetActivity activity = this.target;
                int TIMES_TO_DISPLAY = ScanAssetActivity.TIMES_TO_DISPLAY;
                // Same RESULT_OK and data check as kind 0; any other result leaves the text view
                // untouched.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    TextView textView = activity.binding.editorBinding.scanText;
                    editorValue = data.getStringExtra("ScanValue");
                    if (editorValue != null) {
                        text = editorValue;
                    }
                    // A result without ScanValue sets the text view to empty rather than keeping
                    // its old text.
                    textView.setText(text);
                    return;
                }
                return;
            }
        }
    }
}
