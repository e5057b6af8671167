/*
 * Chooses the arrow and its content description from expanded alone and holds no state of its own,
 * so the icon turns only when a new value is passed in. The description names the action a tap
 * will perform.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An arrow button for a header that can be expanded: it points up while expanded and down while
 * collapsed. The caller flips the state in onClick.
 */
@Composable
fun ExpandButton(modifier: Modifier, expanded: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = if (expanded) "Collapse" else "Expand"
        )
    }
}
