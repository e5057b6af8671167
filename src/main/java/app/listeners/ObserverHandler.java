/*
 * LiveData observer with two modes, chosen by kind. Kind 0 rebuilds the DescriptionsActivity
 * spinner from each emitted list. Any other kind writes each emitted String into a TextView
 * target.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity;
import com.pj.assetsinventoryscanner.ui.home.HomeFragment;

import java.util.List;

import app.ui.binding.DescriptionsBinding;

public final class ObserverHandler implements Observer {
    public final int kind;
    public final Object target;
    public ObserverHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                DescriptionsActivity activity = (DescriptionsActivity) target;
                // The emitted value must be a List for kind 0 and a String otherwise, or the cast
                // throws.
                List descriptionsList = (List) o;
                int initialIndex = DescriptionsActivity.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new adapter is built on every emission, so the spinner shows the latest list.
                // Each item is displayed by its toString.
                ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, descriptionsList);
                // The drop-down uses the same simple_spinner_item layout as the closed spinner.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                DescriptionsBinding binding = activity.binding;
                if (binding != null) {
                    binding.descriptionSpinner.setAdapter(adapter);
                } else {
                    // Throws when binding was never assigned, so the new list is not shown. The
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                TextView textView = (TextView) target;
                String selectedContext = (String) o;
                int index = HomeFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(textView, "$textView");
                // Each change replaces the whole text with the newest value.
                textView.setText(selectedContext);
                break;
        }
    }
}
