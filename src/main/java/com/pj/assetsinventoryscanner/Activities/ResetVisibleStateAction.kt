/*
 * A callback that sets the shared visibility state to false, which hides whatever reads it.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState

class ResetVisibleStateAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
