/*
 * Checkbox listener for one DeskAdapter row that copies the checkbox state onto the checked flag
 * of the matching item in the adapter's list.
 */
package app.assets;

import android.widget.CompoundButton;

public final  class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeskAdapter.ItemViewHolder holder;
    public final DeskAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        DeskAdapter.ItemViewHolder holder = this.holder;
        DeskAdapter adapter = this.adapter;
        // The item list index is one below the holder's position
        int i = holder.getAdapterPosition() - 1;
        // Example: a row at adapter position 3 sets the flag on items.get(2). Only the flag
        // changes; the adapter is not told to redraw.
        if (isChecked) {
            adapter.items.get(i).checked = true;


        } else {
            adapter.items.get(i).checked = false;

        }
    }

    public ItemCheckedListener(DeskAdapter.ItemViewHolder holder, DeskAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
