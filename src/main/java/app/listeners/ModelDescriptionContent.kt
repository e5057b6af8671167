/*
 * Renders a modification's action, modification date and author as three bold h5 texts in one row.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.AssetModification
import androidx.compose.runtime.Composer

/**
 * Shows a modification's action, date and author in one row, 8dp apart.
 */
class ModelDescriptionContent (private val description: AssetModification) {
    @Composable
    operator fun invoke() {
            // Row padding puts the first text 8dp in and 10dp down.
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The action comes first with no extra padding.
                Text(
                    description.action,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )
                // Date and author add 4dp start padding on top of the row spacing.
                Text(
                    description.dateModified,
                    Modifier.padding(start = 4.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )
                // With the 8dp spacing plus this 4dp padding, each gap between texts is 12dp.
                Text(
                    description.whoModified,
                    Modifier.padding(start = 4.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )
            }
    }

}
