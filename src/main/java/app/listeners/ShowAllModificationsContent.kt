/*
 * Passes one asset's display fields, colors and margins unchanged to the activity's
 * ModificationCard, with padding given as its spacing.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications

@Composable
fun ShowAllModificationsContent(
    modifications: ShowAllAssetModifications,
    details: Arrangement.HorizontalOrVertical,
    backgroundColor: Long,
    textColor: Long,
    topMargin: Long,
    horizontalMargin: Long,
    assetNumber: String,
    serialNumber: String,
    model: String,
    deskLocation: String,
    building: String,
    floor: String,
    padding: Float
) {
    // The arguments before spacing are positional, so their order must match ModificationCard's
    // parameters. Swapping two Strings, such as building and floor, would still compile.
    modifications.ModificationCard(
        details,
        backgroundColor,
        textColor,
        topMargin,
        horizontalMargin,
        assetNumber,
        serialNumber,
        model,
        deskLocation,
        building,
        floor,
        spacing = padding
    )
}
