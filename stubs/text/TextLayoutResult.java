// Stand-in for Compose ui text's TextLayoutResult under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package text;

public class TextLayoutResult {
    public MultiParagraph multiParagraph;

    /**
     * These getters ignore their argument and return zero, whereas Compose measures the laid-out
     * text.
     */
    public int getLineForOffset(int offset) {
        return 0;
    }

    public int getBidiRunDirection(int offset) {
        return 0;
    }

    public int getParagraphDirection(int offset) {
        return 0;
    }

    public float getLineTop(int line) {
        return 0f;
    }
}
