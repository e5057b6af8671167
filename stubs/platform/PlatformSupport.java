// Stand-in for Kotlin's PlatformImplementations under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package platform;

public class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    public void addSuppressed(Throwable throwable, Throwable exception) {
        throwable.addSuppressed(exception);
    }
}
