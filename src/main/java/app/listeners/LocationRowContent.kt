/*
 * Draws a location row: an outlined room icon, then building, floor and desk joined by hyphens,
 * both in the same color. The surrounding full-width Row places this content with the given
 * horizontal arrangement. Because invoke is an operator, an instance is called like a function
 * inside composition.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Room
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class LocationRowContent(
    val horizontalArrangement: Arrangement.Horizontal,
    val padding: Dp,
    val color: Color,
    val building: String,
    val floor: String,
    val desk: String
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement
        ) {
            // Start-padded and given a 0.4 weight, so it takes part of the full-width outer row.
            Row(
                modifier = Modifier
                    .padding(start = padding)
                    .weight(0.4f)
            ) {
                // "Location:" is the icon's content description for accessibility services.
                Icon(Icons.Outlined.Room, "Location:", tint = color)

                // For example, building "B1", floor "2" and desk "007" show as B1-2-007.
                Text(
                    "$building-$floor-$desk",
                    color = color,
                    style = MaterialTheme.typography.h6
                )
            }
        }
    }
}
