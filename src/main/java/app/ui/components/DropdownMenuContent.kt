/*
 * Fills an open dropdown menu. When enabled, a tinted header row shows buttonText, followed by one
 * clickable row per entry of items. Each entry is shown through ItemTextContent with menuText, and
 * its click is routed through ItemClickAction with onValueChange, the entry and expandedState.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

internal class DropdownMenuContent(
    private val enabled: Boolean,
    private val items: List<String>,
    private val buttonText: String,
    private val menuWidth: Int,
    private val expandedState: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val menuText: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // When disabled there is no header, but the items still appear. With enabled false and an
        // empty list, the menu has no rows.
        if (enabled) {
            // Header item with a tinted background
            DropdownMenuItem(
                HeaderItemClick.instance,
                Modifier.background(MaterialTheme.colors.primary.copy(alpha = 0.12f), RectangleShape)
            ) {
                HeaderTextContent(buttonText, menuWidth)()
            }
        }
        for (item in items) {
            // Keying remember on the state, the callback and the entry reuses one click handler
            // per row across recompositions. A new handler is built when any key changes.
            val onClick = remember(expandedState, onValueChange, item) {
                ItemClickAction(onValueChange, item, expandedState)
            }
            DropdownMenuItem(onClick) {
                ItemTextContent(item, menuText)()
            }
        }
    }
}
