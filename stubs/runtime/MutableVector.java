// Stand-in for Compose runtime's MutableVector under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package runtime;

import java.util.AbstractList;
import java.util.ArrayList;

public class MutableVector {
    public final ArrayList<Object> content = new ArrayList<>();
    public int size;

    /** MutableVector.MutableVectorList. */
    public static class ListView extends AbstractList<Object> {
        public final MutableVector storage = new MutableVector();

        @Override
        public Object get(int index) {
            return storage.content.get(index);
        }

        @Override
        public int size() {
            return storage.size;
        }
    }
}
