/*
 * Header checkbox handler for DeskAdapter. It sets every visible asset's checked flag to the new
 * tick and redraws the asset rows. It walks items, which is visibleAssets, so assets hidden by the
 * current filter keep their ticks.
 */
package app.assets;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import app.database.Asset;

public final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeskAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeskAdapter deskAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(deskAdapter, "this$0");
        Iterator<Asset> it = deskAdapter.items.iterator();
        while (it.hasNext()) {
            it.next().checked = isChecked;
        }
        deskAdapter.notifyItemsChanged();
    }

    public SelectAllCheckedListener(DeskAdapter deskAdapter) {
        this.adapter = deskAdapter;
    }
}
