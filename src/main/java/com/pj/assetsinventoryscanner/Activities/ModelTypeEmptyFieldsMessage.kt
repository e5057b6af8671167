/*
 * Shows the "Fields can not be empty!" snackbar on the given scaffold; SaveModelTypeAction
 * launches it when validation fails.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.material.ScaffoldState

internal class ModelTypeEmptyFieldsMessage(private val state: ScaffoldState) {

    /**
     * Suspends until the snackbar is dismissed, so it must run in a coroutine.
     */
    suspend operator fun invoke() {
        state.snackbarHostState.showSnackbar("Fields can not be empty!")
    }
}
