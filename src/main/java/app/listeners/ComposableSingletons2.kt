/*
 * Holds reusable composable lambdas: two with empty content and two RowScope lambdas that draw the
 * Retrieve and E-Mail button labels as Text.
 */
package app.listeners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons2 {
    val emptyContentLambda: @Composable () -> Unit = {
    }

    val blankContentLambda: @Composable () -> Unit = {
    }

    val retrieveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Retrieve")
    }

    val emailButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "E-Mail")
    }
}
