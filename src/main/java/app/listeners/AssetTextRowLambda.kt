/*
 * Draws a row showing "Asset: " plus the text, indented at the start by padding dp and in the
 * given colour, and is called from composition like a composable function.
 */
package app.listeners

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class AssetTextRowLambda(
    private val padding: Float,
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(
            start = padding.dp
        )) {
            Text(
                "Asset: $text",
                modifier = Modifier.weight(0.4f),
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
