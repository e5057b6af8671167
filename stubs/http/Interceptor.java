// Stand-in for OkHttp 3's okhttp3.Interceptor under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package http;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface Interceptor {
    /**
     * Also declares NoSuchAlgorithmException, which OkHttp's intercept does not.
     */
    Response intercept(Chain chain) throws IOException, NoSuchAlgorithmException;

    interface Chain {
    }
}
