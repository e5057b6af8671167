/*
 * Holds fixed composable lambdas: an empty column for animated-visibility content, a "Model Type"
 * label, and Save and Cancel texts for button rows. Because they live in an object, each lambda is
 * created once and every caller shares it.
 */
package app.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
    val animatedVisibilityContent:
        @Composable
        AnimatedVisibilityScope.() -> Unit =
        { Column(modifier = Modifier, ) { } }
    val modelTypeLabel:
        @Composable
        () -> Unit = { Text("Model Type") }
    val saveButton:
        @Composable
        RowScope.() -> Unit = { Text("Save") }
    val cancelButton:
        @Composable
        RowScope.() -> Unit = { Text("Cancel") }
}
