// Stand-in for OkHttp 3's okhttp3.internal.Util under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TlsUtil {
    public static final Comparator<String> PROTOCOL_ORDER = String::compareTo;

    private TlsUtil() {
    }

    /** The elements of first that second also has, in first's order. */
    public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
