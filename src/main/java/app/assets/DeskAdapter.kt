/*
 * Drives a RecyclerView whose first row is a select-all header and whose remaining rows are
 * assets, offset by one. The tick for each row lives on the Asset's own checked field, not in the
 * adapter, so ticks survive filtering and rebinding. Filtering copies the matches from allAssets
 * into visibleAssets in place, and the header listener writes through items, which is the same
 * list.
 */
package app.assets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.Asset
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.adapter.RecyclerViewAdapterInterface

/**
 * The asset list of ListAssetsActivity and MissingAssetsActivity. Row 0 ticks or unticks every listed asset
 * (SelectAllCheckedListener); row n shows visibleAssets[n - 1], ticked through ItemCheckedListener and opened through
 * ItemClickListener, which hands the row's position to the screen's onItemClick.
 * allAssets (also named assets) is the list the screen passed in; visibleAssets (also named filteredAssets and
 * items) holds the assets that Filter() keeps for the column in filterBy. Both hold the same Asset objects.
 */
class DeskAdapter(
    private val context: Context,
    assets: MutableList<Asset>,
    recyclerViewAdapterInterface: RecyclerViewAdapterInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * allAssets and assets are two names for the caller's own list, not a copy, so assets the
     * screen adds or removes are picked up the next time Filter() runs.
     */
    @JvmField
    val allAssets: MutableList<Asset> = assets
    @JvmField
    val assets: MutableList<Asset> = assets
    /**
     * A copy, so clearing it in publishResults never empties the caller's list.
     */
    @JvmField
    val visibleAssets: MutableList<Asset> = ArrayList(assets)
    @JvmField
    val filteredAssets: MutableList<Asset> = visibleAssets
    @JvmField
    val items: MutableList<Asset> = visibleAssets

    lateinit var recyclerViewAdapterInterface: RecyclerViewAdapterInterface

    // The Asset field the search text is matched against: building, floor, desk, asset_Number, serial_Number or
    // description.
    var filterBy: String = "building"

    init {
        this.recyclerViewAdapterInterface = recyclerViewAdapterInterface
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks any of these ids fail here, when the holder is created.
         */
        val checked: CheckBox = view.findViewById<CheckBox>(R.id.assetChecked)!!
        val numbers: TextView = view.findViewById<TextView>(R.id.assetNumbers)!!
        val description: TextView = view.findViewById<TextView>(R.id.assetDescription)!!
        val location: TextView = view.findViewById<TextView>(R.id.assetLocation)!!
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectAll: CheckBox = view.findViewById<CheckBox>(R.id.selectAll)!!
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ITEM

    /**
     * One extra row for the header, so an empty list still shows the select-all box: zero assets
     * give a count of 1.
     */
    override fun getItemCount(): Int = visibleAssets.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_asset_header, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.item_asset, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.selectAll.setOnCheckedChangeListener(SelectAllCheckedListener(this))
            return
        }
        val itemHolder = holder as ItemViewHolder
        // Row positions are shifted by one for the header, so row 1 shows visibleAssets[0].
        val asset = visibleAssets[position - 1]
        itemHolder.numbers.text = "${asset.assetNumber} / ${asset.serialNumber}"
        itemHolder.description.text = asset.description
        itemHolder.location.text = "${asset.building} - ${asset.floor} - ${asset.desk}"
        // The listener goes on after the tick is set, so binding a row does not change its asset.
        itemHolder.checked.setOnCheckedChangeListener(null)
        itemHolder.checked.isChecked = asset.checked
        itemHolder.checked.setOnCheckedChangeListener(ItemCheckedListener(itemHolder, this))
        itemHolder.itemView.setOnClickListener(ItemClickListener(itemHolder, this))
    }

    /** Redraws the asset rows, not the header row whose tick started it. */
    fun notifyItemsChanged() {
        // Starting at position 1 and spanning visibleAssets.size rows covers exactly the asset
        // rows; with 3 assets it redraws rows 1 to 3.
        notifyItemRangeChanged(1, visibleAssets.size)
    }

    /** Keeps in visibleAssets the assets whose filterBy field contains the text, ignoring case; all for no text. */
    fun Filter(): android.widget.Filter = object : android.widget.Filter() {
        // Filter runs this on a worker thread and publishResults on the UI thread, so only
        // publishResults touches visibleAssets.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes empty text and keeps every asset. Matching lowercases both
            // sides: with filterBy set to desk, the text A1 keeps an asset whose desk is ba12.
            val text = constraint?.toString()?.lowercase() ?: ""
            val kept = allAssets.filter { text.isEmpty() || fieldOf(it).lowercase().contains(text) }
            val results = FilterResults()
            results.values = kept
            results.count = kept.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The list is cleared and refilled in place rather than replaced, so filteredAssets
            // and items, which name this same list, see the result.
            visibleAssets.clear()
            visibleAssets.addAll(results.values as List<Asset>)
            notifyDataSetChanged()
        }
    }

    /**
     * An unrecognised filterBy falls back to building, and a null field reads as empty, so such an
     * asset is kept only when the text is empty.
     */
    private fun fieldOf(asset: Asset): String = when (filterBy) {
        "floor" -> asset.floor
        "desk" -> asset.desk
        "asset_Number" -> asset.assetNumber
        "serial_Number" -> asset.serialNumber
        "description" -> asset.description
        else -> asset.building
    } ?: ""

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }
}
