/*
 * Click callback for one menu entry: it passes item to onValueChange first, then sets
 * expandedState to false, so the menu closes only after the choice has been delivered.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

/** A menu item: hands its value on and closes the menu. */
internal class ItemClickAction(
    private val onValueChange: (String) -> Unit,
    private val item: String,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onValueChange(item)
        expandedState.value = false
    }
}
