/*
 * Click handler for one model type card, built with that card's position and id. Invoking it sets
 * the menu's expanded flag, stores the position in the selected-index state and writes the id into
 * viewModel.filterText.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState

class ModelTypeItemAction(private val selectedIndex : Int,
                          private val activity: ModelTypeActivity,
                          private val modelTypeId : String,
                          private val expanded : MutableState<Boolean>,
                          private val selectedIndexState : MutableState<Int>
                         ) : () -> Unit {
    /**
     * The menu opens first. The chosen id then goes into filterText, where the model type popup
     * menu reads it.
     */
    override fun invoke() {
        expanded.value = true
        selectedIndexState.value = selectedIndex
        activity.viewModel.filterText.value = modelTypeId
    }
}
