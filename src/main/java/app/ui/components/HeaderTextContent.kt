/*
 * A composable for a menu header that renders its text as a plain Text when invoked.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The menu header's text. */
internal class HeaderTextContent(private val text: String, private val menuWidth: Int) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
