package app.listeners

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity
import app.database.AssetModification

fun LazyListScope.ExportBulkListContent(
    modifications: List<AssetModification>,
    modificationsActivity: ExportBulkAssetModificationsActivity,
    modificationsCount: Int,
    isLoading: Boolean,
    fontSize: Float,
    color: Long,
    isSearching: MutableState<String>
)
{
    // One item per modification. Each row gets the whole list plus its index and reads its own
    // entry. An empty list renders nothing.
    items(modifications.size) { index ->
        ExportRowItem(
            items = modifications,
            activity = modificationsActivity,
            page = modificationsCount,
            isLastPage = isLoading,
            spacing = fontSize,
            changedColor = color,
            listState = isSearching,
            index = index
        )
    }
}
