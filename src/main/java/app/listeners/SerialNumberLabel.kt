/*
 * Draws a full-width row holding a single h6 text, "Serial Nr.:" followed by the given serial
 * number, tinted with the caller's colour.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SerialNumberLabel(
    alignment: Arrangement.Horizontal,
    spacing: Float,
    serialNumber: String,
    color: Color
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = alignment) {
        // The start padding is spacing in dp, so 16f gives 16.dp. The text is the row's only
        // weighted child, so weight(0.4f) gives it all the width left over in the row.
        Text(
            text = "Serial Nr.: $serialNumber",
            modifier = Modifier.padding(start = spacing.dp).weight(0.4f),
            color = color,
            style = MaterialTheme.typography.h6
        )
    }
}
