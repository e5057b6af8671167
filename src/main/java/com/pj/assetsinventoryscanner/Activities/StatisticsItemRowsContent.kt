/*
 * Renders one row of a lazy list of per-desk counts, with location, floor, desk and counter side
 * by side. The index must lie within items.value. The list is read from the MutableState on every
 * recomposition, so assigning a new list redraws the rows.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database.DescriptionDeskCount

class StatisticsItemRowsContent(private val horizontalPadding: Float, private val items: MutableState<List<DescriptionDeskCount>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The row is indented by horizontalPadding, taken as dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding.dp)
        ) {
            // Counter right-aligned to three characters
            val counter = items.value[index].counter.toString().padStart(3)
            // The weights 0.2, 0.2, 0.3 and 0.15 add up to 0.85, and Row shares the width in
            // proportion, so location gets 0.2/0.85, about 23.5%. A counter of 7 becomes "  7",
            // while 1234 stays "1234". The trailing space keeps adjacent columns from touching.
            Text(text = items.value[index].location+" ", modifier = Modifier.weight(0.2f))
            Text(text = items.value[index].floor+" ", modifier = Modifier.weight(0.2f))
            Text(text = items.value[index].desk+" ", modifier = Modifier.weight(0.3f))

            Text(text = counter+" ", modifier = Modifier.weight(0.15f))

        }
    }


}
