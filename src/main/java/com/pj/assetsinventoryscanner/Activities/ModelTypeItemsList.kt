package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState
import components.OptionsMenu
import kotlin.jvm.internal.Lambda
import app.database.ModelType

/**
 * Emits one card per model type; a click passes the type's name to SelectModelType, while the card
 * body shows the type's guid.
 */
class ModelTypeItemsList(
    private val modelTypes: List<ModelType>,
    private val activity: ModelTypeActivity,
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>
) : Lambda<Unit>(4), Function4<a0.d_2, Int, n0.g_2, Int, Unit> {

    override fun invoke(itemScope: a0.d_2, index: Int, composer: n0.g_2, changed: Int) {
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.i(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.v()) {
            composer.C()
        } else {
            // index must be within modelTypes, otherwise the lookup throws
            // IndexOutOfBoundsException.
            val name = modelTypes[index].name
            val guid = modelTypes[index].guid
            c4.e_2.a(
                SelectModelType(index, activity, name, expanded, selectedIndex),
                null,
                4,
                c4.e_2.u(composer, 2005531191, ModelTypeText(guid)),
                composer,
                1572864,
                4030
            )
            // Only the selected row gets the EDIT/DELETE menu, and expanded is one flag shared by
            // every row.
            if (selectedIndex.value == index) {
                val options = listOf("EDIT", "DELETE")
                val handler = ModelTypePopupMenuHandler(activity)
                val isExpanded = expanded.value
                // Remembers the dismiss callback per state
                composer.e(1157296644)
                val stateChanged = composer.O(expanded)
                var onDismiss = composer.f()
                // A new DismissModelMenu is created only when expanded differs from the remembered
                // state or the slot holds n0.g_2.a_2.b; otherwise the stored callback is reused.
                if (stateChanged || onDismiss == n0.g_2.a_2.b) {
                    onDismiss = DismissModelMenu(expanded)
                    composer.H(onDismiss)
                }
                composer.L()
                OptionsMenu(options, handler, isExpanded, onDismiss as () -> Unit, composer, 0)
            }
        }
    }
}
