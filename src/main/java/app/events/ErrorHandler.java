/*
 * Single-method callback for handing an exception to an error handler.
 */
package app.events;

public interface ErrorHandler {
    void onError(Exception ex);
}
