/*
 * Renders one lazy-list row for the asset count at the given index: its description on the left
 * and its counter on the right, both indented by spacing dp. A list builder calls the instance
 * with its item scope and the row index.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database.AssetsCount

/**
 * Draws one row per asset count; index must lie within items.
 */
internal class StatisticsDescriptionRowsContent(private val spacing: Float, private val items: List<AssetsCount>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Row(modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = spacing.dp)) {
            // padStart(3) pads on the left with spaces, so 7 becomes "  7" and 42 becomes " 42". A
            // count of four or more digits is kept whole, not cut.
            val counter = items[index].counter.toString().padStart(3)
            // Weights 0.8 and 0.2 give the description four fifths of the row and the counter one
            // fifth. The trailing spaces keep a gap between the columns.
            Text(text = items[index].description + " ", modifier = Modifier.weight(0.8f, true))
            Text(text = "$counter ", modifier = Modifier.weight(0.2f, true))
        }
    }
}
