package app.assets;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import app.database.Asset;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeskAdapter fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeskAdapter deskAdapter = this.fragment;
        Intrinsics.checkNotNullParameter(deskAdapter, "this$0");
        Iterator<Asset> it = deskAdapter.items.iterator();
        while (it.hasNext()) {
            it.next().checked = isChecked;
        }
        deskAdapter.notifyItemsChanged();
    }

    public FilterCheckedListener(DeskAdapter deskAdapter) {
        this.fragment = deskAdapter;
    }
}
