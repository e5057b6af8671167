// Stand-in for Compose ui text's MultiParagraph under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package text;

import java.util.List;

public class MultiParagraph {
    public Annotated annotated;
    public List infos;

    public void resolveInfo(int offset) {
    }

    /** AnnotatedString. */
    public static class Annotated {
        public String text;
    }
}
