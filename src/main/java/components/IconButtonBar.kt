package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The expand/collapse button of a screen header (the same button as ExpandButton).
 */
@Composable
fun IconButtonBar(modifier: Modifier, expanded: Boolean, onClick: () -> Unit) {
    ExpandButton(modifier, expanded, onClick)
}
