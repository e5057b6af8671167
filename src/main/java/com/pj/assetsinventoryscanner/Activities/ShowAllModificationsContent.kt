/*
 * Renders the asset modifications through helpers on ShowAllAssetModifications: a header followed
 * by either the rows or an empty view. The view model's isRowLayout flag chooses between a
 * horizontally scrolling wrapper and a plain column. The header appears in both layouts. The list
 * is read from a State, so new values recompose it.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.database.AssetModification
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ShowAllModificationsContent(
    private val modifications: ShowAllAssetModifications,
    private val items: State<List<AssetModification>>
) {

    @Composable
    operator fun invoke() {
        if(items.value == null)
            modifications.ShowEmpty()
        else {
            // In the row layout, the header and rows sit in a horizontally scrolling row, so wide
            // columns scroll instead of being squeezed to the screen.
            if (modifications.viewModel.isRowLayout.value) {
                // rememberScrollState keeps the scroll offset across recompositions, so the row
                // does not jump back to its start.
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    Column(modifier = Modifier) {
                        modifications.ShowHeader()
                        // An empty list still shows the header, with the empty view below it in
                        // place of rows.
                        if (items.value.isEmpty()) {
                            modifications.ShowEmpty()
                        } else
                            modifications.ShowList(items.value)
                    }
                }
            } else {
                Column(modifier = Modifier) {
                    modifications.ShowHeader()
                    if (items.value.isEmpty()) {
                        modifications.ShowEmpty()
                    } else
                        modifications.ShowList(items.value)
                }
            }
        }
    }
}
