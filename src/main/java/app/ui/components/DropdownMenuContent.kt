package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class DropdownMenuContent(
    private val enabled: Boolean,
    private val items: List<String>,
    private val buttonText: String,
    private val menuWidth: Int,
    private val expandedState: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val menuText: String
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the 0x51 bits of changed equal 16 and the composer allows skipping. Any
        // other pattern recomposes the whole menu body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This group wraps the optional header, so the slot layout stays the same shape
            // whether enabled is true or false.
            composer.startReplaceableGroup(263992153)
            if (enabled) {
                // Header item with a tinted background
                i0.j_2.b(
                    HeaderItemClick.instance,
                    f.i_2.d(
                        Modifier,
                        e1.t_2.b((composer.consume(i0.x_2.a_5) as i0.w_2).g(), 0.12f),
                        e1.e0_2.a
                    ),
                    false, null, null,
                    c4.e_2.u(composer, 1762268369, HeaderTextContent(buttonText, menuWidth))
                            as (ColumnScope, Composer, Int) -> Unit,
                    composer, 196614, 28
                )
            }
            composer.endReplaceableGroup()

            // Every item opens a group with the same key, so items are matched by position.
            // Reordering them makes changed(item) true and rebuilds their click actions.
            for (item in items) {
                composer.startReplaceableGroup(1618982084)
                val invalid = composer.changed(expandedState) or composer.changed(onValueChange) or composer.changed(item)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the first pass always
                // builds the action.
                if (invalid || onClick === Composer.Empty) {
                    onClick = ItemClickAction(onValueChange, item, expandedState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                i0.j_2.b(
                    onClick as () -> Unit, null, false, null, null,
                    c4.e_2.u(composer, 619198998, ItemTextContent(item, menuText))
                            as (ColumnScope, Composer, Int) -> Unit,
                    composer, 196608, 30
                )
            }
        }
    }
}
