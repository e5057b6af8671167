/*
 * Builds each lazy-list row for the model-type screen: a Card showing the type's text whose click
 * runs ModelTypeItemAction, plus an EDIT/DELETE OptionsMenu composed only under the selected row.
 * The expanded and selectedIndex states are shared by every row, so selecting or opening through
 * one row changes what all rows read on recomposition.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import components.OptionsMenu
import app.database.ModelType

/**
 * Emits one card per model type; a click passes the type's id to ModelTypeItemAction, while the
 * card body shows the type's text.
 */
class ModelTypeItemsList(
    private val modelTypes: List<ModelType>,
    private val activity: ModelTypeActivity,
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            // The index comes from the lazy list and must be within modelTypes, or the lookup
            // throws.
            val modelTypeId = modelTypes[index].id
            val modelTypeText = modelTypes[index].modelTypeText.toString()
            // The click callback is built fresh on each composition and captures the row's index
            // and id, along with the shared states.
            Card(
                onClick = ModelTypeItemAction(index, activity, modelTypeId, expanded, selectedIndex),
                elevation = 4.dp
            ) {
                Text(modelTypeText)
            }
            // Example: with selectedIndex at 2, only the third card composes the menu.
            if (selectedIndex.value == index) {
                val options = listOf("EDIT", "DELETE")
                val handler = ModelTypePopupMenuHandler(activity)
                val isExpanded = expanded.value
                // Remembers the dismiss callback per state
                val onDismiss = remember(expanded) { DismissModelMenu(expanded) }
                OptionsMenu(options, handler, isExpanded, onDismiss)
            }
    }
}
