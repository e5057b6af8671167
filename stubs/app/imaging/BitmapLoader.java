// Stand-in for a library's bitmap loader under the name app.tasks.JobRunnable uses (its origin is not shown by the
// code): a loader that hands a bitmap to its callback.
package app.imaging;

import android.graphics.Bitmap;

public class BitmapLoader {
    public Callback callback;

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }
}
