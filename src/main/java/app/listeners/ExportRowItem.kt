/*
 * Renders one asset-modification record as a row of a lazy list, comparing each old field with its
 * new counterpart and highlighting the ones that differ. The invoke operator reads the record at
 * the given index and replaces empty location parts with placeholders. It then looks up desk
 * locations through the activity's view model. Rendering also drives paging: reaching the end of
 * the loaded pages asks the view model's adapter for more records. The view model's refreshing
 * flag picks one of two layouts, a wide clickable table or a compact block drawn by the activity's
 * content composable.
 */
package app.listeners

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity
import app.database.AssetModification

/**
 * One instance can serve every index of the list. The paging check treats page as a count of
 * 25-row pages, so items is indexed across all pages loaded so far. changedColor is used only by
 * the compact layout.
 */
class ExportRowItem(
    val items: List<AssetModification>,
    val activity: ExportBulkAssetModificationsActivity,
    val page: Int,
    val isLastPage: Boolean,
    val spacing: Float,
    val changedColor: Color,
    val showDeskLocations: State<Boolean>
){
    /**
     * The index must lie within items, or the lookup on the next line throws. Every call re-reads
     * the view model's state, so which layout is shown can change between recompositions.
     */
    @Composable
    operator fun invoke(lazyScope: LazyItemScope, index: Int) {
        val rowData = items[index]
        // Empty location parts are shown as "XXX"
        val oldBuilding = rowData.oldBuilding.toString().let { if (it.isEmpty()) "XXX" else it }
        val oldFloor = rowData.oldFloor.toString().let { if (it.isEmpty()) "XXX" else it }
        val oldDesk = rowData.oldDesk.toString().let { if (it.isEmpty()) "XXX" else it }

        val newBuilding = rowData.newBuilding.toString().let { if (it.isEmpty()) "XXX" else it }
        val newFloor = rowData.newFloor.toString().let { if (it.isEmpty()) "XXX" else it }
        val newDesk = rowData.newDesk.toString().let { if (it.isEmpty()) "XXX" else it }
        // The desk passed to the lookup has already been substituted, so an empty desk is looked
        // up as "XXX". When the view model returns an empty string, the desk code itself is
        // displayed instead.
        val oldDeskLocation = activity.viewModel.getDeskLocation(oldDesk).ifEmpty { oldDesk }
        val newDeskLocation = activity.viewModel.getDeskLocation(newDesk).ifEmpty { newDesk }

        // Request the next page once the last row of the loaded pages is reached
        if (index+1 >= page*25 && !isLastPage) {
            // Worked example: with page 2 and isLastPage false, the threshold is 2*25 = 50, so the
            // row at index 49 and every later row triggers a query and increments selectedIndex.
            // Each composition of such a row repeats both steps until the caller passes a new page
            // or sets isLastPage.
            activity.viewModel.fireBaseAdapter.queryAssetModifications(activity.viewModel.idCompany, "")
            activity.viewModel.selectedIndex.value++
            Log.d("APPLOG", "nextPage triggered: Page $page")
        }
        // When refreshing is true, the table layout is used, with hard-coded black and red.
        // Otherwise the compact layout is used, with theme colours and changedColor.
        if (activity.viewModel.isRefreshing.value) {
            // The click handler is built from the activity and this row's record. Only the table
            // layout makes rows clickable.
            Row(modifier = Modifier.clickable(onClick = ExportBulkModificationsLambda(activity, rowData))) {
                Text(
                    text = rowData.action,
                    modifier = Modifier.width(spacing.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = rowData.dateModified,
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = rowData.whoModified,
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(text = "New", modifier = Modifier.width(spacing.dp).padding(start = 4.dp))
                // The location counts as unchanged only when all three placeholder-substituted
                // parts match. For example, building A floor 1 desk 12 moved to building A floor 2
                // desk 12 differs in floor, so the location shows red.
                val locationColor =
                    if (oldBuilding == newBuilding && (oldFloor == newFloor && oldDesk == newDesk)) Color.Black else Color.Red
                Text(
                    text = "$newBuilding $newFloor $newDesk",
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    style = TextStyle(color = locationColor)
                )
                // Fields are compared by their string forms, so two values with the same text
                // count as unchanged.
                val assetNumberColor =
                    if (rowData.oldAssetNumber.toString() != rowData.newAssetNumber.toString()) Color.Red else Color.Black
                Text(
                    text = rowData.newAssetNumber.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    style = TextStyle(color = assetNumberColor)
                )
                val serialNumberColor =
                    if (rowData.oldSerialNumber.toString() != rowData.newSerialNumber.toString()) Color.Red else Color.Black
                Text(
                    text = rowData.newSerialNumber.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    style = TextStyle(color = serialNumberColor)
                )
                val descriptionColor =
                    if (rowData.oldDescription.toString() != rowData.newDescription.toString()) Color.Red else Color.Black
                Text(
                    text = rowData.newDescription.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp),
                    style = TextStyle(color = descriptionColor)
                )
                // The arrow separates the new values on its left from the old values on its right.
                // Old values are never coloured.
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Old", tint = Color.Gray)
                Text(
                    text = "$oldBuilding $oldFloor $oldDesk",
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp)
                )
                Text(
                    text = rowData.oldAssetNumber.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp)
                )
                Text(
                    text = rowData.oldSerialNumber.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp)
                )
                Text(
                    text = rowData.oldDescription.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(spacing.dp)
                )
            }
        } else {
            // The compact layout passes the raw new field strings, not the "XXX" placeholders. It
            // still uses the looked-up desk locations and the caller's showDeskLocations flag.
            Column {
                Row {
                    Column(modifier = Modifier.weight(0.5f).padding(0.dp)) {
                        // Unchanged fields use the theme's onSurface colour, and differing fields
                        // use changedColor. The comparisons are the same as in the table layout.
                        val locationColor =
                            if (oldBuilding == newBuilding && oldFloor == newFloor && oldDesk == newDesk) MaterialTheme.colors.onSurface else changedColor
                        val assetNumberColor =
                            if (rowData.oldAssetNumber.toString() != rowData.newAssetNumber.toString()) changedColor else MaterialTheme.colors.onSurface
                        val serialNumberColor =
                            if (rowData.oldSerialNumber.toString() != rowData.newSerialNumber.toString()) changedColor else MaterialTheme.colors.onSurface
                        val descriptionColor =
                            if (rowData.oldDescription.toString() != rowData.newDescription.toString()) changedColor else MaterialTheme.colors.onSurface
                        // The content composable is called with the activity as implicit receiver.
                        with(activity) {
                            BulkModificationsContent(
                                Arrangement.SpaceBetween,
                                locationColor,
                                assetNumberColor,
                                serialNumberColor,
                                descriptionColor,
                                rowData.newBuilding.toString(),
                                rowData.newFloor.toString(),
                                rowData.newDesk.toString(),
                                rowData.newAssetNumber.toString(),
                                rowData.newSerialNumber.toString(),
                                rowData.newDescription.toString(),
                                oldDeskLocation,
                                newDeskLocation,
                                showDeskLocations.value,
                                16f
                            )
                        }
                    }
                }
            }
        }
    }
}
