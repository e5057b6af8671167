package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.AssetModification

/**
 * Composable lambda that shows a modification's title, subtitle and detail in one row, 8dp apart.
 */
class ModelDescriptionContent (private val description: AssetModification) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips emitting only when the masked change bits equal 2 and the composer allows
        // skipping, so Compose keeps the previous output.
        if (p2 and 11 != 2 || !p1.skipping) {
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    description.title,
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.e
                )
                // Subtitle and detail add 4dp start padding on top of the row spacing.
                Text(
                    description.subtitle,
                    Modifier.padding(start = 4.dp),
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.e
                )
                Text(
                    description.detail,
                    Modifier.padding(start = 4.dp),
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.e
                )
            }
        }
    }

}
