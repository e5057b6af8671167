/*
 * Holds reusable composable content for a model type screen. The add button shows a plus icon
 * beside an animated label, and the other two values give a search placeholder text and a search
 * icon. The label lambda is declared first because the add button passes it to AnimatedVisibility.
 */
package app.listeners

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.getSearchIcon

object ModelTypeComposables {
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(" Add model Type")
    }

    val addModelTypeContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add model type",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            // Visible is the constant true, so the label shows at once and this code never
            // triggers the enter or exit transitions.
            AnimatedVisibility(
                visible = true,
                enter = expandHorizontally(),
                exit = shrinkHorizontally() + fadeOut() + slideOutHorizontally(),
                content = animatedVisibilityContent
            )
        }
    }

    val searchContent: @Composable () -> Unit = {
        Text(text = "Search")
    }

    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = getSearchIcon(), contentDescription = null)
    }
}
