/*
 * Holds a RowScope composable lambda that renders the fixed text "NO MORE ASSETS".
 */
package app.listeners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NoMoreAssetsComposables {

    val noMoreAssetsButton: @Composable RowScope.() -> Unit = {
        Text(text = "NO MORE ASSETS")
    }
}
