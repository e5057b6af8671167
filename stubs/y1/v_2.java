// Stand-in for Compose ui's SemanticsPropertiesKt under the short name that app.ui.SemanticsConfigurator uses:
// a = the delegated properties, c = the property key whose setValue is c.a, and a(receiver, action)
// the action setter. Their use does not show which property and action they are, so they set nothing.
package y1;

/**
 * Array a holds only nulls, unlike Compose's filled delegated-property array.
 */
public final class v_2 {
    public static final Object[] a = new Object[4];
    public static final Key c = new Key();

    private v_2() {
    }

    public static void a(y_2 receiver, Object action) {
    }

    public static final class Key {
        public void a(y_2 receiver, Object property, e_2 value) {
        }
    }
}
