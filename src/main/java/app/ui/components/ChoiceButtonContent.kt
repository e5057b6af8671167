package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.jvm.internal.Lambda

internal class ChoiceButtonContent(
    private val checked: MutableState<Boolean>,
    private val enabled: Boolean,
    private val buttonText: String,
    private val menuWidth: Int,
    private val menuText: String,
    private val items: List<String>,
    private val onValueChange: (String) -> Unit
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the 0x51 bits of changed equal 16 and skipping is allowed. Otherwise the
        // button, its row and the menu are all emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalArrangement = z.c_2.e

            // Column layout node
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val columnPolicy = z.m_2.a(verticalArrangement, z0.a_2.a_3.l, composer)
            composer.startReplaceableGroup(1376089394)
            val localDensity = LocalDensity
            // Density, layout direction and view configuration are read through the composer, so a
            // change in any of them recomposes this node.
            val density = composer.consume(localDensity)
            val localLayoutDirection = LocalLayoutDirection
            val layoutDirection = composer.consume(localLayoutDirection)
            val localViewConfiguration = LocalViewConfiguration
            val viewConfiguration = composer.consume(localViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val columnContent = materializerOf(modifier)
            // Nodes can only be emitted under an Applier. Without one this throws before
            // startReusableNode, so no node is left half open.
            if (composer.applier !is Applier<*>) {
                f.f_2.C()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The first composition creates the layout node. Later passes reuse the existing node
            // instead of allocating a new one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The node receives its measure policy, density, layout direction and view
            // configuration before columnContent materializes its modifier.
            i.a_2.P(composer, columnPolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.SetDensity
            i.a_2.P(composer, density, setDensity)
            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
            i.a_2.P(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
            val columnUpdater = androidx.fragment.app.w0_2.d(composer, viewConfiguration, setViewConfiguration, composer)
            columnContent(columnUpdater, composer, 0)
            i0.b_2.a(composer, 2058660585, -1163856341, 693286680)

            // Row layout node inside the column
            val rowPolicy = z.b1_2.a(z.c_2.b, z0.a_2.a_3.i, composer)
            // The row repeats the column's node sequence, reusing the same composition locals and
            // node constructor.
            composer.startReplaceableGroup(1376089394)
            val rowDensity = composer.consume(localDensity)
            val rowLayoutDirection = composer.consume(localLayoutDirection)
            val rowViewConfiguration = composer.consume(localViewConfiguration)
            val rowContent = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                f.f_2.C()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = i0.a_2.a(
                composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity,
                composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
                setViewConfiguration, composer
            )
            rowContent(rowUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)

            // Each branch has its own group key, so flipping enabled replaces the text instead of
            // reusing the other branch's slots.
            if (enabled) {
                composer.startReplaceableGroup(2045209328)
                // Bits 4 to 6 of menuWidth move down to bits 1 to 3. For example, menuWidth 0x30
                // passes 6.
                i0.j4_2.c(
                    buttonText, null,
                    e1.t_2.b(
                        (composer.consume(i0.c0_2.a_5) as e1.t_2).a,
                        (composer.consume(i0.b0_2.a_5) as Number).toFloat()
                    ),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, (menuWidth shr 3) and 0xe, 0, 65530
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(2045209624)
                // These are the same flags taken three bits higher. For example, menuWidth 0x180
                // passes 6.
                i0.j4_2.c(
                    menuText, null,
                    e1.t_2.b(
                        (composer.consume(i0.c0_2.a_5) as e1.t_2).a,
                        (composer.consume(i0.b0_2.a_5) as Number).toFloat()
                    ),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, (menuWidth shr 6) and 0xe, 0, 65530
                )
                composer.endReplaceableGroup()
            }

            i0.t1_2.b(j0.c_2.a(), null, null, 0L, composer, 48, 12)

            // These calls close the row's groups and node, then the column's, innermost first.
            // Their count and order must mirror the starts above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Reading checked.value here ties recomposition to the expanded state.
            val expanded = checked.value
            composer.startReplaceableGroup(1157296644)
            // The dismiss action is rebuilt only when a different state object is passed, not when
            // its value flips.
            val invalid = composer.changed(checked)
            var onDismiss = composer.rememberedValue()
            if (invalid || onDismiss === Composer.Empty) {
                onDismiss = MenuDismissAction(checked)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceableGroup()

            // The text arguments cross over: the menu's buttonText is menuText, and its menuText
            // is buttonText.
            i0.j_2.a(
                expanded, onDismiss as () -> Unit, null, 0L, null,
                c4.e_2.u(
                    composer, -1325036055,
                    DropdownMenuContent(
                        enabled = enabled,
                        items = items,
                        buttonText = menuText,
                        menuWidth = menuWidth,
                        expandedState = checked,
                        onValueChange = onValueChange,
                        menuText = buttonText
                    )
                ) as (ColumnScope, Composer, Int) -> Unit,
                composer, 196608, 28
            )
        }
    }
}
