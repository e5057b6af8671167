// Stand-in for Compose ui text's ParagraphInfo under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package text;

public class ParagraphInfo {
    public Paragraph paragraph;
    public int startIndex;
    public int endIndex;

    public int paragraphOffset(int offset) {
        // The offset is not clamped here, unlike Compose's toLocalIndex, which coerces it into
        // startIndex..endIndex first.
        return offset - startIndex;
    }

    /** Paragraph. */
    public interface Paragraph {
        float getHorizontalPosition(int offset, boolean usePrimaryDirection);
    }
}
