/*
 * A VoidCallback whose run does nothing; HiltBaseApplication supplies it as its component.
 */
package app.listeners;

import app.listeners.VoidCallback;

public final class EmptyHolder implements VoidCallback {

    @Override
    public final void run() {

    }
}
