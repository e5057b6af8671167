/*
 * Closes a menu by setting its shared expanded state to false when it is called.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissModelMenu(private val expanded: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
