/*
 * Provides composable content for a search bar: a placeholder text, a search icon with no content
 * description, and an empty lambda that draws nothing.
 */
package app.listeners

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.util.getSearchIcon

object SearchComposables {
    val searchBarContent: @Composable () -> Unit = {
        Text(text = "Search")
    }

    val searchIconContent: @Composable () -> Unit = {
        Icon(imageVector = getSearchIcon(), contentDescription = null)
    }

    val searchEmptyContent: @Composable () -> Unit = { }
}
