/*
 * Renders one desk location card and, for the selected card only, its EDIT/DELETE menu. A click
 * sets the shared dialog flag, index and id, PopupMenuItemHandler acts on that id, and
 * ResetDialogFlagAction hides the menu.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.database.DeskLocation
import components.OptionsMenu

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.drawDeskLocationItems(index: Int, items: List<DeskLocation>, activity: DeskLocationActivity, showDialogState: MutableState<Boolean>, selectedIndexState: MutableState<Int>) {
    // index must lie within items, or this throws.
    val item = items[index]
    Card(
        onClick = DeskLocationItemAction(index = index, activity = activity, deskLocationId = item.id, showDialog = showDialogState, selectedIndex = selectedIndexState)::selectDeskLocation,
        elevation = 4.dp
    ) {
        drawDescriptionRow(item.desk, item.building, item.floor, item.deskLocation)
    }
    // Only the card matching the shared selected index composes a menu; the dialog flag decides
    // whether it is shown.
    if (selectedIndexState.value == index) {
        val menuOptions = listOf("EDIT", "DELETE")
        val menuItemClickListener = PopupMenuItemHandler(activity)
        // Keyed on the state object, the same reset action is reused across recompositions.
        val dismissAction = remember(showDialogState) { ResetDialogFlagAction(showDialogState) }
        OptionsMenu(items = menuOptions, onItemClick = menuItemClickListener::onPopupMenuItemClicked, isVisible = showDialogState.value, onDismiss = dismissAction::resetDialogFlag)
    }
}
