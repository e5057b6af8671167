/*
 * Abstract event with an optional code, a payload and a transport Priority; of wraps a payload
 * with VERY_LOW priority and a null code.
 */
package app.events;

import com.google.android.datatransport.Priority;

public abstract class Event<T> {

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> Event<T> of(T payload) {
        return new PrioritizedEvent<>(payload, Priority.VERY_LOW);
    }
}
