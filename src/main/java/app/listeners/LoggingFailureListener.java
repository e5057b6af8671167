/*
 * Logs task failures under the APPLOG tag, choosing the message by the integer kind fixed at
 * construction. Six shared instances cover kinds 0 to 5, so callers can pass a ready listener
 * instead of creating one per task. Apart from kind the class holds no state, so one instance can
 * serve any number of tasks.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoggingFailureListener implements OnFailureListener {
    
    // Selects which failure message is logged
    public final int kind;
    
    /**
     * Each shared instance's kind selects its branch in onFailure; e.g. messageFailure is kind 1,
     * so it logs only the exception message, at error level.
     */
    public static final LoggingFailureListener registerFailure = new LoggingFailureListener(0);
    
    public static final LoggingFailureListener messageFailure = new LoggingFailureListener(1);
    
    public static final LoggingFailureListener batchDescriptionFailure = new LoggingFailureListener(2);
    
    public static final LoggingFailureListener cleanupFailure = new LoggingFailureListener(3);
    
    public static final LoggingFailureListener modelTypeFailure = new LoggingFailureListener(4);
    
    public static final LoggingFailureListener deskLocationFailure = new LoggingFailureListener(5);
    
    public LoggingFailureListener(int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final void onFailure(Exception exception) {
        // Kind 5 and any value outside 0 to 4 reach the default branch, so constructing kind 6
        // would also log the desk-location message.
        switch(kind) {
            case 0: {
                Log.w("APPLOG", "Error adding document", exception);
                break;
            }
            case 1: {
                // Only the message is logged here, without the stack trace; a missing message is
                // logged as "null".
                Log.e("APPLOG", String.valueOf(exception.getMessage()));
                break;
            }
            case 2: {
                Log.w("APPLOG", "Error adding batch descriptions", exception);
                break;
            }
            case 3: {
                Log.w("APPLOG", "Error cleaning up assets", exception);
                break;
            }
            case 4: {
                Log.w("APPLOG", "Error adding modelType", exception);
                break;
            }
            default: {
                Log.w("APPLOG", "Error batch adding deskLocations", exception);
                break;
            }
        }
    }
}
