/*
 * Application base class that sets up a Hilt ApplicationComponentManager whose supplier builds an
 * EmptyHolder. In onCreate it obtains that component, runs it as a VoidCallback, and only then
 * calls super.onCreate.
 */
package app.listeners;

import android.app.Application;

import com.pj.assetsinventoryscanner.Activities.AssetsInventoryScannerApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltBaseApplication extends Application {
    /**
     * The supplier runs when the manager is first asked for the component, not at field
     * initialization.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new EmptyHolder();
        }
    });

    @Override // android.app.Application
    public final void onCreate() {
        // Create the component only once: generatedComponent asks the supplier above, using
        // double-checked locking.
        VoidCallback component = (VoidCallback) this.componentManager.generatedComponent();
        // The cast throws ClassCastException if the running application is not an
        // AssetsInventoryScannerApp.
        AssetsInventoryScannerApp application = (AssetsInventoryScannerApp) this;

        // Runs before super.onCreate, so any work the component does happens ahead of the base
        // Application setup; with EmptyHolder it does nothing.
        component.run();

        super.onCreate();
    }
}
