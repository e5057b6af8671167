/*
 * Draws a dropdown choice button: a column holding a row with a label and a drop-down arrow,
 * followed by a DropdownMenu whose open flag is the shared expandedState. The label depends on
 * enabled. The menu body is built by DropdownMenuContent, which gets the same expandedState and
 * onValueChange, so picking an item can both report the value and act on the open flag. Dismissing
 * the menu goes through a MenuDismissAction built from that same state.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ChoiceButtonContent(
    private val expandedState: MutableState<Boolean>,
    private val enabled: Boolean,
    private val buttonText: String,
    private val menuWidth: Int,
    private val menuText: String,
    private val items: List<String>,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val modifier = Modifier
        // Column layout node
        Column(modifier) {
            // Row layout node inside the column
            Row(modifier) {
                // Enabled shows buttonText and disabled shows menuText. Both use the ambient
                // content color at the current content alpha, so the label follows the surrounding
                // emphasis.
                if (enabled) {
                    Text(
                        buttonText,
                        color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    )
                } else {
                    Text(
                        menuText,
                        color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    )
                }
                Icon(Icons.Filled.ArrowDropDown, null)
            }
        }
        // Reading expandedState.value here ties recomposition to the expanded state.
        val expanded = expandedState.value
        // Keying remember on expandedState keeps one dismiss handler for the same state object
        // across recompositions, and builds a new one only when a different state object is passed
        // in.
        val onDismiss = remember(expandedState) { MenuDismissAction(expandedState) }
        DropdownMenu(expanded, onDismiss) {
            // The names cross here: this menuText becomes the content's buttonText, shown in its
            // header, and this buttonText becomes its menuText, handed to every item. The
            // ColumnScope from DropdownMenu is passed as the invoke argument.
            DropdownMenuContent(
                enabled = enabled,
                items = items,
                buttonText = menuText,
                menuWidth = menuWidth,
                expandedState = expandedState,
                onValueChange = onValueChange,
                menuText = buttonText
            )(this)
        }
    }
}
