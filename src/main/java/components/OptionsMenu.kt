/*
 * Lists the items in a DropdownMenu whose visibility the caller holds in isVisible. Each item
 * calls onDismiss before onItemClick, so the menu is hidden first and the choice is handled after.
 */
package components

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A pop-up menu of text items, open while isVisible is true. Picking an item closes the menu and
 * hands the item's text to onItemClick.
 */
@Composable
fun OptionsMenu(
    items: List<String>,
    onItemClick: (String) -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit
) {
    // Tapping outside the menu also calls onDismiss, and no item is reported.
    DropdownMenu(expanded = isVisible, onDismissRequest = onDismiss) {
        items.forEach { item ->
            DropdownMenuItem(onClick = {
                onDismiss()
                onItemClick(item)
            }) {
                Text(item)
            }
        }
    }
}
