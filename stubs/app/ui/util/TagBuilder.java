// Stand-in for datatransport's Logging tag under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package app.ui.util;

final class TagBuilder {
    private TagBuilder() {
    }

    /** prefix + name, cut to Android's 23-character tag limit. */
    static String buildTag(String prefix, String name) {
        String tag = prefix + name;
        // Cuts on every API level, whereas datatransport cuts only below API 26.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
