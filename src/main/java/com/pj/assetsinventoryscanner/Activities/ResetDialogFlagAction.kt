/*
 * Clears the shared dialog flag, which hides any menu bound to it.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState

class ResetDialogFlagAction(private val showDialogState: MutableState<Boolean>) {
    fun resetDialogFlag() {
        showDialogState.value = false
    }
}
