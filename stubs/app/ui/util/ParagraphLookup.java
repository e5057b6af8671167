// Stand-in for Compose ui text's findParagraphByIndex under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package app.ui.util;

import java.util.List;

import text.ParagraphInfo;

final class ParagraphLookup {
    private ParagraphLookup() {
    }

    /** The index of the paragraph that holds the character at offset. */
    static int findIndex(List infos, int offset) {
        for (int i = 0; i < infos.size(); i++) {
            if (offset < ((ParagraphInfo) infos.get(i)).endIndex) {
                return i;
            }
        }
        return infos.size() - 1;
    }
}
