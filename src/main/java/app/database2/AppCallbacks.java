/*
 * Bundles several callback roles into one object: the constructor fixes kind and target, each
 * interface method casts target to the type its branch needs, and apply, then and onActivityResult
 * use kind to pick a branch. apply either runs one SQL statement on a database or posts a
 * gzip-compressed JSON body over HTTP and turns the reply into a CctBackend.HttpResponse. execute
 * reschedules stored transport contexts, then hands a finished Task to a static helper, analyze
 * feeds camera frames to a barcode scanner, and onActivityResult copies a returned scan value into
 * a screen or its view model. A target of the wrong type for the branch that runs fails its cast
 * with ClassCastException.
 */
package app.database2;

import android.app.Activity;
import android.content.Intent;
import android.media.Image;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Transaction;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.InputImage;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity;
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity;
import com.pj.assetsinventoryscanner.CameraXTakePicture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.AssetScanViewModel;
import app.listeners.CompleteHandler;
import app.listeners.SwitchSuccessListener;
import app.listeners.VerifyAssetViewModel;
import app.ui.binding.MainMenuBinding;
import scanner.listener.FailureListeners;

/**
 * Branch values read in the code: apply has 0 and a default, then has 5, 6, 7 and a default, and
 * onActivityResult has 10, 11 and a default; execute and analyze ignore kind.
 */
public final class AppCallbacks implements Function, i5.c_2.b_2, SynchronizationGuard.CriticalSection, Continuation, u8.c_2.b_2, ActivityResultCallback<ActivityResult>, ImageAnalysis.Analyzer {
    /**
     * Because each switch ends in default, an unlisted value takes the last branch of whichever
     * method runs; for example, kind 3 passed to apply takes the HTTP path.
     */
    public final int kind;
    /**
     * The object a branch acts on, typed by method and kind: a SQL String for apply kind 0, a
     * CctBackend for the HTTP path, and a CameraXTakePicture for analyze.
     */
    public final Object target;

    public AppCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Function.apply declares no checked exceptions, so anything not handled inside, such as
        // an IOException from getResponseCode, leaves through the outer catch and rethrow
        // unchanged.
        try {
            switch (this.kind) {
                // Kind 0 passes target, which must be a String, to execSQL on the argument and
                // returns null.
                case 0:
                    ((SupportDatabase) obj).execSQL((String) this.target);
                    return null;
                default:
                    CctBackend backend = (CctBackend) this.target;
                    CctBackend.HttpRequest request = (CctBackend.HttpRequest) obj;
                    Objects.requireNonNull(backend);
                    TransportLogging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30000 ms, which is 30 seconds, while the read
                    // limit comes from the backend's readTimeout.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are left to the caller: with automatic following off, a 301, 302
                    // or 307 reaches the status check below and its Location is returned.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    // These three headers match the body handling: the request is gzip-compressed
                    // JSON, and a gzip reply is unwrapped below when the server says so.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The X-Goog-Api-Key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        // Getting the output stream opens the connection, so an unreachable or
                        // unknown host fails here and is mapped to 500 below instead of being
                        // thrown.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable encodeError) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }
                                throw encodeError;
                            }
                            // Closing the gzip stream finishes the compressed data before the
                            // response is requested.
                            gZIPOutputStream.close();
                        } catch (Throwable writeError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }
                            throw writeError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLogging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        TransportLogging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new CctBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    TransportLogging.i("Status Code: " + responseCode);
                    TransportLogging.i("Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    TransportLogging.i("Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // A redirect returns its code with the Location header as the new URL and
                    // reads no body.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    } else if (responseCode != 200) {
                        return new CctBackend.HttpResponse(responseCode, null, 0L);
                    } else {
                        // Try-with-resources closes the raw input stream whatever happens while
                        // parsing.
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            InputStream responseStream;
                            // Only an exact gzip Content-Encoding triggers decompression; any
                            // other or missing value reads the stream as is.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                responseStream = new GZIPInputStream(inputStream);
                            } else {
                                responseStream = inputStream;
                            }
                            CctBackend.HttpResponse response;
                            try {
                                // Only nextRequestWaitMillis of the parsed reply is kept, as the
                                // response's nextRequestMillis.
                                response = new CctBackend.HttpResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
                            } catch (Throwable readError) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                            return response;
                        }
                    }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw never runs; it only tells the compiler the
            // method ends here.
            throw rethrow(th);
        }
    }

    @Override
    public Object execute() {
        // Passes every entry from store.loadActiveContexts() to scheduler.schedule with the value 1,
        // then returns null.
        TransportWorkInitializer initializer = (TransportWorkInitializer) this.target;
        for (TransportContext entry : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(entry, 1);
        }
        return null;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Each branch passes target, cast to the type of its case, and the finished task to a
        // static helper and returns what that helper returns; any kind besides 5, 6 and 7 takes
        // the core Transaction branch.
        switch (this.kind) {
            case 5:
                return Utils.c((CountDownLatch) this.target, task);
            case 6:
                return CollectionReference.d((DocumentReference) this.target, task);
            case 7:
                return Transaction.a((Transaction) this.target, task);
            default:
                return com.google.firebase.firestore.core.Transaction.b((com.google.firebase.firestore.core.Transaction) this.target, task);
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        CameraXTakePicture cameraXTakePicture = (CameraXTakePicture) this.target;
        String[] permissions = CameraXTakePicture.PERMISSIONS;
        Intrinsics.checkNotNullParameter(cameraXTakePicture, "this$0");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        BarcodeScannerImpl barcodeScannerImpl = cameraXTakePicture.barcodeScanner;
        // The scanner must be set before frames arrive, or checkNotNull throws
        // NullPointerException; the same holds for a frame with no Image.
        Intrinsics.checkNotNull(barcodeScannerImpl);
        Image image = imageProxy.getImage();
        Intrinsics.checkNotNull(image);
        // The frame's rotation is passed along with the image. The ImageProxy goes only to the
        // completion listener, which a Task runs after success and after failure alike.
        barcodeScannerImpl.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees())).addOnSuccessListener(new SwitchSuccessListener(cameraXTakePicture, barcodeScannerImpl, 1)).addOnFailureListener(FailureListeners.BARCODE_SCAN_FAILURE).addOnCompleteListener(new CompleteHandler(imageProxy, 1));
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        // This default is used when the returned Intent has no ScanValue extra, so the screens get
        // an empty string rather than null.
        String str = "";
        switch (this.kind) {
            // Kind 10: only a result whose code is RESULT_OK and whose data is an Intent is used; it writes the
            // scanned value into the scan layout's text view. Any other result changes nothing.
            case 10:
                Intent intent = null;
                ScanAssetActivity scanAssetActivity = (ScanAssetActivity) this.target;
                ActivityResult scanResult = (ActivityResult) obj;
                int i = ScanAssetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(scanAssetActivity, "this$0");
                Intrinsics.checkNotNullParameter(scanResult, "result");
                if (scanResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = scanResult.getData();
                    // instanceof is false for null data, so RESULT_OK without an Intent leaves the
                    // screen unchanged.
                    if (intent2 instanceof Intent) {
                        intent = intent2;
                    }
                    if (intent != null) {
                        MainMenuBinding mainMenuBinding = scanAssetActivity.binding;
                        // binding must be set before a result arrives;
                        // throwUninitializedPropertyAccessException throws, so the throw null
                        // after it is never reached.
                        if (mainMenuBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = mainMenuBinding.scanLayout.scanValueText;
                        String stringExtra = intent.getStringExtra("ScanValue");
                        if (stringExtra != null) {
                            str = stringExtra;
                        }
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                return;
            // Kind 11: on RESULT_OK with data, setScanValue runs before refresh, so the view model
            // holds the new value by the time refresh is called; otherwise nothing happens.
            case 11:
                Intent intent3 = null;
                VerifyAssetActivity verifyAssetActivity = (VerifyAssetActivity) this.target;
                ActivityResult verifyResult = (ActivityResult) obj;
                int i2 = VerifyAssetActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(verifyAssetActivity, "this$0");
                Intrinsics.checkNotNullParameter(verifyResult, "result");
                if (verifyResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent4 = verifyResult.getData();
                    if (intent4 instanceof Intent) {
                        intent3 = intent4;
                    }
                    if (intent3 != null) {
                        VerifyAssetViewModel verifyViewModel = verifyAssetActivity.getViewModel();
                        String stringExtra2 = intent3.getStringExtra("ScanValue");
                        if (stringExtra2 != null) {
                            str = stringExtra2;
                        }
                        verifyViewModel.setScanValue(str);
                        verifyAssetActivity.refresh();
                        return;
                    }
                    return;
                }
                return;
            // Any other kind: a returned scan value is stored as the asset number in the viewmodel
            // package's VerifyAssetViewModel, with no refresh call.
            default:
                Intent intent5 = null;
                VerifyAssetStep2Activity verifyAssetStep2Activity = (VerifyAssetStep2Activity) this.target;
                ActivityResult step2Result = (ActivityResult) obj;
                int i3 = VerifyAssetStep2Activity.FORCE_INIT;
                Intrinsics.checkNotNullParameter(verifyAssetStep2Activity, "this$0");
                Intrinsics.checkNotNullParameter(step2Result, "result");
                if (step2Result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent6 = step2Result.getData();
                    if (intent6 instanceof Intent) {
                        intent5 = intent6;
                    }
                    if (intent5 != null) {
                        viewmodel.VerifyAssetViewModel viewModel = verifyAssetStep2Activity.getViewModel();
                        String stringExtra3 = intent5.getStringExtra("ScanValue");
                        if (stringExtra3 != null) {
                            str = stringExtra3;
                        }
                        viewModel.setAssetNumber(str);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at runtime and the original Throwable,
        // checked or not, is thrown as is.
        throw (T) thrown;
    }
}
