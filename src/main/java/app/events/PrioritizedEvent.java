/*
 * Event implementation holding a non-null payload and a priority. Its code is always null, and it
 * compares equal to any Event with the same code, payload and priority.
 */
package app.events;

import com.google.android.datatransport.Priority;

final class PrioritizedEvent<T> extends Event<T> {

    public final T          payload;
    public final Priority   priority;

    public PrioritizedEvent(Object payload, Priority priority) {
        // A null payload is rejected so equals and hashCode can call its methods directly;
        // priority is not checked.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        // Unchecked cast; the payload's type is not checked against T at runtime.
        this.payload = (T) payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return null;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Event{" +
                "code=" + getCode() +
                ", payload=" + payload +
                ", priority=" + priority +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            // Accepts any Event subclass, so a PrioritizedEvent can equal another Event
            // implementation with matching code, payload and priority.
            return (this.getCode() == null ? that.getCode() == null : this.getCode().equals(that.getCode())) && this.payload.equals(that.getPayload()) && this.priority.equals(that.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // the code is always null and adds nothing to the hash
        h *= 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        return h;
    }
}
