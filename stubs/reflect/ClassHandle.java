// Stand-in for kotlin.reflect.KClass under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package reflect;

public interface ClassHandle {
}
