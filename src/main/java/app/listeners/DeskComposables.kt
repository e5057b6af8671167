/*
 * Holds the fixed composable lambdas for a desk screen: the content for an add-desk action, a
 * header row of column titles, and a search label and icon. The values are plain properties, so
 * every caller reuses the same lambda instances. The scaffold lambda nests the add-desk label
 * inside AnimatedVisibility, and the label has the scope receiver that this nesting requires.
 */
package app.listeners

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DeskComposables {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight as
     * AnimatedVisibility content below.
     */
    val addDeskLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(" Add Desk")
    }
    val scaffoldLambda: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The "Add Desk" description is the accessibility label for the 48dp icon.
            Icon(Icons.Default.Add, "Add Desk", Modifier.size(48.dp), tint = MaterialTheme.colors.secondary)
            // Because visible is the constant true, only the enter fade plays, and the exit
            // transition is never started from here.
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut() + shrinkHorizontally() + shrinkOut(),
                content = addDeskLambda
            )
        }
    }
    val fieldsLambda: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text("Desk")
            Text("Building")
            Text("Floor")
            Text("Location")
        }
    }
    val searchLambda: @Composable () -> Unit = {
        Text("Search")
    }
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null)
    }

}
