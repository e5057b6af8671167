/*
 * Click handler for a row in DeskAdapter: it reads the holder's current adapter position when the
 * click happens and forwards it to the adapter's recyclerViewAdapterInterface.
 */
package app.assets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.pj.assetsinventoryscanner.adapter.RecyclerViewAdapterInterface;

public final class ItemClickListener implements View.OnClickListener {
    public final DeskAdapter.ItemViewHolder holder;

    public final DeskAdapter adapter;

    public ItemClickListener(DeskAdapter.ItemViewHolder itemViewHolder, DeskAdapter deskAdapter) {
        this.holder = itemViewHolder;
        this.adapter = deskAdapter;
    }

    @Override
    public final void onClick(View view) {
        DeskAdapter.ItemViewHolder itemViewHolder = this.holder;
        DeskAdapter deskAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(deskAdapter, "this$1");
        // Read at click time so it reflects moves since binding; it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        int position = itemViewHolder.getAdapterPosition();
        RecyclerViewAdapterInterface recyclerViewAdapterInterface = deskAdapter.recyclerViewAdapterInterface;
        // The callback must be assigned before any click; otherwise an uninitialized-property
        // exception is thrown.
        if (recyclerViewAdapterInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapterInterface");
            throw null;
        }
        recyclerViewAdapterInterface.onItemClick(position);
    }
}
