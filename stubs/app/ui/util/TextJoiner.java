// Stand-in for a string-concatenation helper under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package app.ui.util;

final class TextJoiner {
    private TextJoiner() {
    }

    static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
