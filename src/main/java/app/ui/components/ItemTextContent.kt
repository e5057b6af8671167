/*
 * A composable that renders a menu entry's item string as plain Text when invoked.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A menu item's text. */
internal class ItemTextContent(private val item: String, private val menuText: String) {
    @Composable
    operator fun invoke() {
        Text(item)
    }
}
