/*
 * Handles a click on one desk location card. It opens the options dialog, marks this card's index
 * as selected and stores its id in the activity view model, where the menu actions read it.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState

class DeskLocationItemAction(private val index: Int,
                             private val activity: DeskLocationActivity,
                             private val deskLocationId: String,
                             private val showDialog: MutableState<Boolean>,
                             private val selectedIndex: MutableState<Int>) {

    fun selectDeskLocation() {
        showDialog.value = true
        selectedIndex.value = index
        activity.viewModel.selectedId.value = deskLocationId
    }

}
