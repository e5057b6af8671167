package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The expand/collapse button of a form header (the same button as ExpandButton).
 */
@Composable
fun DrawerItem(modifier: Modifier, expanded: Boolean, onClick: () -> Unit) {
    ExpandButton(modifier, expanded, onClick)
}
