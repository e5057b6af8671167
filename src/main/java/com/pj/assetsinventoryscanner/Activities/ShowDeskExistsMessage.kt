/*
 * Shows a fixed "desk already exists" snackbar and suspends, so it must run inside a coroutine.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.material.ScaffoldState

class ShowDeskExistsMessage(private val scaffoldState: ScaffoldState) {
    suspend operator fun invoke(){
        scaffoldState.snackbarHostState.showSnackbar("Desk already exists!")
    }
}
