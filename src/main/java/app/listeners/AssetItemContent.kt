/*
 * Builds the composable content for one asset as a full-width clickable row. Tapping the row runs
 * the export action for that asset id. The asset's fields are shown as adjacent Text items, with
 * ";" as the separator between them. The last item is the desk location, which the activity's view
 * model resolves from the location id.
 */
package app.listeners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

fun AssetItemContent(arrangement: Arrangement.Horizontal,
                     activity: ExportBulkAssetModificationsActivity,
                     assetId: String,
                     labelColor: Color,
                     category: String,
                     make: String,
                     model: String,
                     locationId: String?,
                     secondaryColor: Color,
                     status: String,
                     inUseBy: String
): @Composable () -> Unit = {
    Row(Modifier
        .fillMaxWidth()
        .clickable {
            // The call builds the action for this asset and runs it at once; a new one is made on
            // every click.
            ExportBulkAssetAction(activity, assetId)()
        }, horizontalArrangement = arrangement) {
        // The weight lets the inner row fill the space the outer row leaves.
        Row(Modifier.weight(1f)) {
            Text(assetId.toString(), color = labelColor, style = MaterialTheme.typography.h6)
            // A null locationId appears here as the literal text "null" through string
            // interpolation.
            Text(";$category $make $model;${locationId}", color = secondaryColor, style = MaterialTheme.typography.h6)
            Text(colon+if (status==inUseBy) inStock else inUse, color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6)
            // locationId.toString() also turns null into "null", so getDeskLocation always gets a
            // non-null key.
            Text(colon+activity.viewModel.getDeskLocation(locationId.toString()), color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6)
        }
    }
}

private const val colon = ";"
private const val inUse = "In Use"
private const val inStock = "In Stock"
