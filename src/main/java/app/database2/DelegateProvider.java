package app.database2;

/**
 * Exposes the wrapped k4.b_2 so callers can reach it through a wrapping helper.
 */
public interface DelegateProvider {
    k4.b_2 getDelegate();
}
