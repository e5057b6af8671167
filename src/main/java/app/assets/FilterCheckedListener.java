package app.assets;

import android.widget.CompoundButton;

import androidx.databinding.b_2;

import java.util.Iterator;

import app.database.Asset;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeskAdapter fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeskAdapter deskAdapter = this.fragment;
        b_2.h(deskAdapter, "this$0");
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
