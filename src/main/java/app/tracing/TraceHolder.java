/*
 * Holds one process-wide TraceImpl, chosen when the class loads. Reflection looks for a PerfMark
 * implementation class and its constructor that takes CoroutineUtilsKt. If either step fails, the
 * default TraceImpl is used and the error is logged. The ensure methods only read impl, so calling
 * any of them triggers the static initializer if it has not run yet.
 */
package app.tracing;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TraceHolder {
    public static TraceImpl impl;

    // Loads the optional PerfMark implementation, falling back to the default one.
    static {
        Level level = Level.WARNING;
        TraceImpl loadedImpl = null;
        Class<?> cls;
        Throwable error;
        try {
            cls = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
            error = null;
        } catch (ClassNotFoundException notFound) {
            // A missing class is expected and logged at FINE. Any other failure, including a
            // failure in the constructor below, keeps WARNING.
            level = Level.FINE;
            error = notFound;
            cls = null;
        } catch (Throwable thrown) {
            error = thrown;
            cls = null;
        }
        if (cls != null) {
            try {
                // asSubclass throws if the loaded class does not extend TraceImpl. That throw is
                // caught here and also leads to the default implementation.
                loadedImpl = (TraceImpl) cls.asSubclass(TraceImpl.class).getConstructor(new Class[]{CoroutineUtilsKt.class}).newInstance(new Object[]{TraceImpl.segments});
            } catch (Throwable thrown) {
                error = thrown;
            }
        }
        if (loadedImpl != null) {
            impl = loadedImpl;
        } else {
            impl = new TraceImpl();
        }
        if (error != null) {
            Logger.getLogger(TraceHolder.class.getName()).log(level, "Error during PerfMark.<clinit>", error);
        }
    }

    public static void ensureLoaded() {
        Objects.requireNonNull(impl);
    }

    public static void ensureStarted() {
        Objects.requireNonNull(impl);
    }

    public static void ensureEnabled() {
        Objects.requireNonNull(impl);
    }

    public static void ensureReady() {
        Objects.requireNonNull(impl);
    }

    public static void ensureBound() {
        Objects.requireNonNull(impl);
    }

    public static void ensureAttached() {
        Objects.requireNonNull(impl);
    }

    public static void ensureActive() {
        Objects.requireNonNull(impl);
    }
}
