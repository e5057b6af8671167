// Stand-in for kotlin.jvm.internal.ClassReference under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package jvm;

import reflect.ClassHandle;

public final class ClassRef implements ClassHandle {
    public final Class javaClass;

    public ClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
