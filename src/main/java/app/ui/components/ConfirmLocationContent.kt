package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class ConfirmLocationContent(
    private val icon: ImageVector,
    private val confirmExprIdx: Int
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.size(48.dp)
        // The tint is read on each pass, so it follows changes to the theme's colors.
        val tint = MaterialTheme.colors.primary
        Icon(icon, "Confirm Location", modifier, tint)
    }
}
