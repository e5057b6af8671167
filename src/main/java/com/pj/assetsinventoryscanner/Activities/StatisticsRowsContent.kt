/*
 * Renders one row of a lazy list of per-floor counts, with location, floor and counter side by
 * side. The index must lie within items.value, which is read on each recomposition so that a new
 * list redraws the rows.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database.DescriptionFloorCount

class StatisticsRowsContent(private val horizontalPadding: Float, private val items: State<List<DescriptionFloorCount>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding.dp)
        ) {
            // Counter right-aligned to three characters
            val counter = items.value[index].counter.toString().padStart(3)
            // The weights 0.4, 0.4 and 0.2 add up to 1, giving the columns 40%, 40% and 20% of the
            // indented width. A counter of 42 becomes " 42", and the trailing spaces keep
            // neighbouring texts apart.
            Text(text = items.value[index].location+" ", modifier = Modifier.weight(0.4f))
            Text(text = items.value[index].floor+" ", modifier = Modifier.weight(0.4f))

            Text(text = counter+" ", modifier = Modifier.weight(0.2f))

        }
    }


}
