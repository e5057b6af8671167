/*
 * Renders one asset modification as a header followed by two equal-width columns, new values on
 * the left and old values on the right. Both columns are drawn by the activity's
 * ModificationFields, which takes the arrangement, four colors, six value strings and the padding.
 * Only the left call can pass modifyUiColor; the right call always passes onSurface. invoke must
 * run inside a composition.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Label
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.database.AssetModification
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import androidx.compose.runtime.Composer

/**
 * Shows one modification side by side, with new values on the left and old values on the right.
 */
class AssetChangeComparison (private val item:AssetModification, private val padding:Float,
                             private val oldAssetNumber : String, private val newAssetNumber :String,
                             private val oldSerialNumber : String, private val newSerialNumber :String,
                             private val oldBuilding : String, private val newBuilding :String,
                             private val modifyUiColor : Color, private val activity:ShowAllAssetModifications,
                             private val arrangement: Arrangement.HorizontalOrVertical
) {
    @Composable
    operator fun invoke() {

            Column {
                // ModelDescriptionContent is built and invoked at once, and SelectionContainer
                // lets the user select and copy its action, date and author text.
                SelectionContainer { ModelDescriptionContent(item)() }
                Spacer(Modifier.height(10.dp))
                // Each column has weight 0.5 with fill, so a 360dp-wide row gives each column
                // 180dp.
                Row {
                    // Asset number, serial number and building share one color, so a change in any
                    // of them highlights all three. Description, the whole location and the desk
                    // are compared through toString, so two nulls count as equal.
                    Column(Modifier.weight(0.5f, true).padding(0.dp)) {
                        // The first color compares the constructor's old and new asset, serial and
                        // building strings, not item's fields, although the values shown below
                        // come from item. For example, building "A" against "B" colors all three
                        // with modifyUiColor.
                        Row(Modifier.fillMaxWidth().padding(start = padding.dp)) {
                            // The marker row is indented by the same padding value that is later
                            // handed to ModificationFields.
                            Icon(Icons.Outlined.Label, "New", tint = Color.Green)
                        }

                        // new values are highlighted where they differ from the old ones
                        activity.ModificationFields(
                            arrangement, if (
                                oldAssetNumber == newAssetNumber && oldSerialNumber == newSerialNumber && oldBuilding == newBuilding)
                                MaterialTheme.colors.onSurface else modifyUiColor , if (
                                item.oldDescription.toString() == item.newDescription.toString()) MaterialTheme.colors.onSurface else modifyUiColor , if (
                                "${item.oldBuilding}-${item.oldFloor}-${item.oldDesk}" == "${item.newBuilding}-${item.newFloor}-${item.newDesk}") MaterialTheme.colors.onSurface else modifyUiColor, if (
                                item.oldDesk.toString() == item.newDesk.toString()) MaterialTheme.colors.onSurface else modifyUiColor,
                            item.newAssetNumber.toString() , item.newSerialNumber.toString() , item.newBuilding.toString(), item.newDescription.toString() , item.newFloor.toString() , item.newDesk.toString(),
                            padding
                        )
                    }

                    // The right column uses a gray back-arrow marker with the same indent as the
                    // left one.
                    Column(Modifier.weight(0.5f, true).padding(0.dp)) {
                        Row(Modifier.fillMaxWidth().padding(start = padding.dp)) {
                            Icon(Icons.Filled.ArrowBack, "Old", tint = Color.Gray)
                        }

                        // All four colors are onSurface, so differences are marked only in the
                        // left column.
                        val defaultValueColor = MaterialTheme.colors.onSurface
                        // Values go in the same order as on the left: asset number, serial,
                        // building, description, floor, desk.
                        activity.ModificationFields(arrangement,
                            defaultValueColor, defaultValueColor, defaultValueColor, defaultValueColor,
                            item.oldAssetNumber.toString() , item.oldSerialNumber.toString() , item.oldBuilding.toString(), item.oldDescription.toString() , item.oldFloor.toString() ,
                            item.oldDesk.toString(), padding
                        )
                    }
                }
            }


    }


}
