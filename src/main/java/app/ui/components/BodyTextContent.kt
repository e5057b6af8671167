/*
 * Renders the stored string as a single Material Text when invoked from a composable.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class BodyTextContent(private val text: String, private val messageRidx: Int) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
