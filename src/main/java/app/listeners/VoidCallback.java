/*
 * Defines a callback that takes no arguments and returns nothing, invoked through run.
 */
package app.listeners;

public interface VoidCallback {
    void run();
}
