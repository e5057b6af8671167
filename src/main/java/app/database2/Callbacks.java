/*
 * Stateless callbacks whose behaviour depends on kind alone: apply maps a database or statement
 * through a member call for kinds 0 and 1 and otherwise turns a cause into a lock-timeout error,
 * then passes a finished Task to a static helper, onActivityResult only null-checks its result,
 * extract reads a string from a Context, and onSchedule discards its outcome.
 */
package app.database2;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;
import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Callbacks implements Function, TransportScheduleCallback, TransportEventStore.Function, LibraryVersionComponent.VersionExtractor, Continuation, ActivityResultCallback<ActivityResult>, u8.c_2.a_2 {
    /**
     * Shared instances for kinds 0, 1, 3 and 5 to 9; across the methods that branch, every kind
     * other than 0, 1 and 7 behaves the same.
     */
    public static final Callbacks d = new Callbacks(0);
    public static final Callbacks e = new Callbacks(1);
    public static final Callbacks f = new Callbacks(3);
    public static final Callbacks g = new Callbacks(5);
    public static final Callbacks h = new Callbacks(6);
    public static final Callbacks i = new Callbacks(7);
    public static final Callbacks j = new Callbacks(8);
    public static final Callbacks k = new Callbacks(9);
    /**
     * Read only by apply and onActivityResult.
     */
    public final int kind;

    public Callbacks(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 and 1 map their argument; every other kind treats the argument as a Throwable
        // and always throws SynchronizationException with it as the cause.
        switch (this.kind) {
            case 0:
                return ((SupportDatabase) obj).q0();
            case 1:
                return ((SupportStatement) obj).I0();
            default:
                // A non-Throwable argument fails this cast with ClassCastException before the
                // SynchronizationException is built.
                Throwable cause = (Throwable) obj;
                Encoding encoding = TransportEventStore.PROTOBUF_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
        }
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exc) {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores kind; every instance forwards the task to the same static helper.
        return com.google.firebase.firestore.core.Transaction.a(task);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        // Kind 7 is tied to AddEditDescriptionActivity and every other kind to
        // DeskLocationActivity; neither branch does more with the result than check it for null.
        switch (this.kind) {
            case 7:
                ActivityResult descriptionResult = (ActivityResult) obj;
                int i = AddEditDescriptionActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(descriptionResult, "result");
                return;
            default:
                ActivityResult locationResult = (ActivityResult) obj;
                int i2 = DeskLocationActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(locationResult, "result");
                return;
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        // Ignores kind; the argument must be a Context, or the cast throws.
        return FirebaseCommonRegistrar.d((Context) obj);
    }
}
