/*
 * Adapts a Firestore query's success callback to MainActivity's static handlers, passing along the
 * list and activity captured at construction together with the result.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.pj.assetsinventoryscanner.Activities.MainActivity;

import java.util.ArrayList;

/**
 * Forwards a Firestore query result to MainActivity. Position 0 means a first load; any other
 * value means a reload. A result that is not a QuerySnapshot throws ClassCastException.
 */
public final class MainActivityQueryListener implements OnSuccessListener{
        public final int kind;
        public final MainActivity activity;
        /**
         * A raw ArrayList that is handed to the MainActivity handler unchanged, as the same
         * instance on every success.
         */
        public final ArrayList list;
        public MainActivityQueryListener(ArrayList list, MainActivity activity, int kind) {
        this.kind = kind;
            this.list = list;
            this.activity = activity;

        }


        @Override
        public final void onSuccess(Object o) {
            // For example, kind 1 or -1 falls through to default and reloads; only kind 0 loads.
            switch (kind) {
                case 0: {
                    MainActivity.onQuerySnapshotLoaded(this.list, this.activity, (QuerySnapshot) o);
                    break;
                }
                default: {
                    MainActivity.onQuerySnapshotReloaded(this.list, this.activity, (QuerySnapshot) o);
                    break;
                }
            }
        }
}
