/*
 * Dismiss callback that sets the shared expanded state to false, which recomposes the menu as
 * closed.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

/** Closes the choice button's menu. */
internal class MenuDismissAction(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
