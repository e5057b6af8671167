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
import androidx.compose.material.icons.outlined.Label
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.database.AssetModification
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications

/**
 * Composable lambda that shows one modification side by side, with new values on the left and old
 * values on the right.
 */
class AssetChangeComparison (private val item:AssetModification, private val padding:Float,
                             private val oldNameValue : String, private val newNameValue :String,
                             private val oldAssetCodeValue : String, private val newAssetCodeValue :String,
                             private val oldLocationValue : String, private val newLocationValue :String,
                             private val modifyUiColor : Color, private val translationHelper:ShowAllAssetModifications,
                             private val lazyListScope: Arrangement.HorizontalOrVertical
):
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {

        // Same skip check as ModelDescriptionContent: redraw unless the change bits equal 2 and
        // the composer is skipping.
        if (p2 and 11 != 2 || !p1.skipping) {

            Column {
                // Wrapping the heading in a selection container lets the user select and copy its
                // text.
                SelectionContainer(content = ModelDescriptionContent(item))
                Spacer(Modifier.height(10.dp))
                // Both columns use weight 0.5 with fill, so each takes half the row width.
                Row {
                    // Name, asset code and location share one color, so a change in any of them
                    // highlights all three. Description, model and type are compared through
                    // toString, so two nulls count as equal.
                    Column(Modifier.weight(0.5f, true).padding(0.dp)) {
                        Row(Modifier.fillMaxWidth().padding(start = padding.dp)) {
                            Icon(Icons.Outlined.Label, "New", tint = Color.g)
                        }

                        // new values are highlighted where they differ from the old ones
                        translationHelper.ModificationFields(
                            lazyListScope, if (
                                oldNameValue == newNameValue && oldAssetCodeValue == newAssetCodeValue && oldLocationValue == newLocationValue)
                                MaterialTheme.colors.e() else modifyUiColor , if (
                                item.oldDescription.toString() == item.newDescription.toString()) MaterialTheme.colors.e() else modifyUiColor , if (
                                item.oldModel.toString() == item.newModel.toString()) MaterialTheme.colors.e() else modifyUiColor, if (
                                item.oldType.toString() == item.newType.toString()) MaterialTheme.colors.e() else modifyUiColor,
                            item.newName.toString() , item.newAssetCode.toString() , item.newLocation.toString(), item.newDescription.toString() , item.newModel.toString() , item.newType.toString(),
                            padding
                        )
                    }

                    Column(Modifier.weight(0.5f, true).padding(0.dp)) {
                        Row(Modifier.fillMaxWidth().padding(start = padding.dp)) {
                            Icon(k0.b_2.a(), "Old", tint = Color.e)
                        }

                        // Old values are never highlighted, so all four color slots use the theme
                        // default.
                        val defaultValueColor = MaterialTheme.colors.e()
                        translationHelper.ModificationFields(lazyListScope,
                            defaultValueColor, defaultValueColor, defaultValueColor, defaultValueColor,
                            item.oldName.toString() , item.oldAssetCode.toString() , item.oldLocation.toString(), item.oldDescription.toString() , item.oldModel.toString() ,
                            item.oldType.toString(), padding
                        )
                    }
                }
            }


        }

    }


}
