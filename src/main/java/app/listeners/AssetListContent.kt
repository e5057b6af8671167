/*
 * Renders asset modification records as lazy list items. Each record appears either as a row that
 * sets new values beside old ones, with changed values in red, or as the activity's card,
 * depending on the view model's isRowLayout flag. Empty asset numbers, serial numbers and
 * buildings are shown as "XXX" in both layouts. Once emitted items reach the end of the loaded
 * pages, the view model's fireBaseAdapter is asked to query more modifications and pageState is
 * advanced, unless isEndReached is set.
 */
package app.listeners

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import app.database.AssetModification

fun LazyListScope.AssetListContent(
    assets: List<AssetModification>,
    activity: ShowAllAssetModifications,
    page: Int,
    isEndReached: Boolean,
    columnWidth: Dp,
    currentId: Long
) {
    // One item is emitted per record, and its index also decides below when the next page is
    // requested.
    items(assets.size) { index ->

        val assetModification = assets[index]

        // Empty values become "XXX" so the joined number-serial-building text keeps three parts.
        // For example, an empty serial number gives "A1-XXX-B2".
        val oldAssetNumber = if (assetModification.oldAssetNumber.toString()
                .isEmpty()
        ) "XXX" else assetModification.oldAssetNumber.toString()
        val oldSerialNumber = if (assetModification.oldSerialNumber.toString()
                .isEmpty()
        ) "XXX" else assetModification.oldSerialNumber.toString()
        val oldBuilding = if (assetModification.oldBuilding.toString()
                .isEmpty()
        ) "XXX" else assetModification.oldBuilding.toString()
        val newAssetNumber = if (assetModification.newAssetNumber.toString()
                .isEmpty()
        ) "XXX" else assetModification.newAssetNumber.toString()
        val newSerialNumber = if (assetModification.newSerialNumber.toString()
                .isEmpty()
        ) "XXX" else assetModification.newSerialNumber.toString()
        val newBuilding = if (assetModification.newBuilding.toString()
                .isEmpty()
        ) "XXX" else assetModification.newBuilding.toString()

        // Trigger page load when scrolling
        if (index + 1 >= page * 25 && !isEndReached) {
            // Pages hold 25 records. On page 2, the item at index 49 (the 50th) meets index + 1 >=
            // 50, so the next query is issued unless the end was already reached.
            activity.getViewModel().apply {
                fireBaseAdapter.queryAssetModifications(idCompany, "")
                pageState.value += 1
                Log.d("APPLOG", "nextPage triggered: Page $page")
            }
        }


        // The view model's flag chooses between the wide comparison row and the compact card for
        // every item.
        if (activity.getViewModel().isRowLayout.value) {

            Row {

                // Id, action and who made the change come first, in bold, each with the same fixed
                // column width.
                Text(text = assetModification.id.toString(), modifier = Modifier.width(columnWidth), fontWeight = FontWeight.Bold)

                Text(text = assetModification.action, modifier = Modifier.padding(start = 4.dp).width(columnWidth), fontWeight = FontWeight.Bold)

                Text(text = assetModification.whoModified, modifier = Modifier.padding(start = 4.dp).width(columnWidth), fontWeight = FontWeight.Bold)

                // The "New" label starts the new-value columns. The arrow icon and the old values
                // follow them.
                Text(text = "New", modifier = Modifier.width(columnWidth).padding(start = 4.dp))

                // New values that differ from the old ones are highlighted
                Text(
                    text = "$newAssetNumber-$newSerialNumber-$newBuilding",
                    modifier = Modifier.padding(start = 4.dp).width(columnWidth),
                    style = TextStyle(color = if (oldAssetNumber == newAssetNumber && oldSerialNumber == newSerialNumber && oldBuilding == newBuilding) Color.Black else Color.Red)
                )

                // Unlike the joined number field, description, floor and desk are each
                // compared on their own.
                Text(
                    text = assetModification.newDescription.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(columnWidth),
                    style = TextStyle(color = if (assetModification.oldDescription.toString() != assetModification.newDescription.toString()) Color.Red else Color.Black)
                )

                Text(
                    text = assetModification.newFloor.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(columnWidth),
                    style = TextStyle(color = if (assetModification.oldFloor.toString() != assetModification.newFloor.toString()) Color.Red else Color.Black)
                )

                Text(
                    text = assetModification.newDesk.toString(),
                    modifier = Modifier.padding(start = 4.dp).width(columnWidth),
                    style = TextStyle(color = if (assetModification.oldDesk.toString() != assetModification.newDesk.toString()) Color.Red else Color.Black)
                )

                // The arrow separates new values on its left from old values on its right. The old
                // columns are never colored.
                Icon(Icons.Default.ArrowBack, contentDescription = "Old", tint = Color.Gray)

                // The old joined text uses the same "XXX" placeholders, so it lines up with the
                // new one. For example, old "A1-S9-B1" against new "A1-S9-B2" marks the new text
                // red.
                Text(text = "$oldAssetNumber-$oldSerialNumber-$oldBuilding", modifier = Modifier.padding(start = 4.dp).width(columnWidth))

                Text(text = assetModification.oldDescription.toString(), modifier = Modifier.padding(start = 4.dp).width(columnWidth))

                Text(text = assetModification.oldFloor.toString(), modifier = Modifier.padding(start = 4.dp).width(columnWidth))

                Text(text = assetModification.oldDesk.toString(), modifier = Modifier.padding(start = 4.dp).width(columnWidth))

            }

        }
        else {

            // The card gets the "XXX"-filled asset number, serial number and building. All other
            // fields come from the record itself.
            activity.AssetModificationCard(
                assetModification,
                oldAssetNumber, newAssetNumber,
                oldSerialNumber, newSerialNumber,
                oldBuilding, newBuilding,
                currentId,
                Arrangement.SpaceBetween
            )

        }

    }
}
