/*
 * Shows a description as one headline-sized line prefixed with "Descr: ", indented by startPadding
 * and drawn in the given color.
 */
package app.listeners

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun DescriptionTextContent(startPadding: Dp, description: String, color: Color)
{
    Row(modifier = Modifier.padding(start = startPadding)) {
        // As the row's only weighted child, the text gets all of the row's free width, whatever
        // the weight value.
        Text(
            modifier = Modifier.weight(0.4f),
            text = "Descr: " + description,
            color = color,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
