package app.database2;

/**
 * Exposes the wrapped SupportOpenHelper so callers can reach it through a wrapping helper.
 */
public interface DelegateProvider {
    SupportOpenHelper getDelegate();
}
