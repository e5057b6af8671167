/*
 * Mobile Ads initialization callback with three shared instances, one each for the descriptions,
 * scan asset and verify asset screens. Each branch only reads a static index constant of its
 * activity class and ignores the initialization status, so completion has no visible effect.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    /**
     * The instances keep only the kind, so each can be passed to any number of initialization
     * calls.
     */
    public static final InitCompleteListener descriptionInitializer = new InitCompleteListener(0);
    public static final InitCompleteListener scanAssetInitializer = new InitCompleteListener(1);
    public static final InitCompleteListener verifyAssetInitializer = new InitCompleteListener(2);
    public final int kind;

    public InitCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Kind 0 and kind 1 have their own branches, and every other kind takes the verify asset
        // branch.
        switch (kind) {
            case 0:
                int index = DescriptionsActivity.INITIAL_INDEX;
                break;
            case 1:
                int index2 = ScanAssetActivity.DEFAULT_INDEX;
                break;
            default:
                int index3 = VerifyAssetActivity.DEFAULT_INDEX;
                break;
        }
    }

}
