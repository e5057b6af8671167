/*
 * Receives the ads SDK's initialization callback and ignores the status, so one shared instance
 * serves wherever this listener is required.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BuildingsInitListener implements OnInitializationCompleteListener {
    public static final BuildingsInitListener instance = new BuildingsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once the ads SDK has initialised.
    }
}
