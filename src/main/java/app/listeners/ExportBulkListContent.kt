/*
 * Adds one lazy-list item per modification. Each item builds an ExportRowItem from the whole list
 * plus the page, spacing and display settings, then invokes the result with the item index.
 */
package app.listeners

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity
import app.database.AssetModification

fun LazyListScope.ExportBulkListContent(
    modifications: List<AssetModification>,
    modificationsActivity: ExportBulkAssetModificationsActivity,
    page: Int,
    isLastPage: Boolean,
    spacing: Float,
    changedColor: Long,
    showDeskLocations: MutableState<Boolean>
)
{
    // changedColor is a packed ARGB Long and is turned into a Color for each item. The returned
    // lambda receives this item scope and the index.
    items(modifications.size) { index ->
        ExportRowItem(
            items = modifications,
            activity = modificationsActivity,
            page = page,
            isLastPage = isLastPage,
            spacing = spacing,
            changedColor = Color(changedColor),
            showDeskLocations = showDeskLocations
        )(this, index)
    }
}
