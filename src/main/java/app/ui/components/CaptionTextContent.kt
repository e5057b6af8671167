/*
 * Renders the stored caption string as a single Material Text when invoked from a composable.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class CaptionTextContent(private val text: String, private val captionExprIdx: Int) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
