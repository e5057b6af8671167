package app.listeners;

import android.app.Application;

import com.pj.assetsinventoryscanner.Activities.AssetsInventoryScannerApp;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.b_2;

/**
 * Base application that sets up and runs its component before calling Application.onCreate.
 */
public abstract class HiltBaseApplication extends Application {
    public final a_2 componentManager = new a_2(new b_2() {
    });

    @Override // android.app.Application
    public final void onCreate() {
        a_2 manager = this.componentManager;
        // Create the component only once, using double-checked locking.
        if (manager.a == null) {
            synchronized (manager.b) {
                if (manager.a == null) {
                    manager.a = new EmptyHolder();
                }
            }
        }
        // This is not null here, because the block above assigns it when it is unset.
        ApplicationComponent component = manager.a;
        AssetsInventoryScannerApp application = (AssetsInventoryScannerApp) this;

        component.run();

        // super.onCreate runs after component.run, so that work happens first.
        super.onCreate();
    }
}
