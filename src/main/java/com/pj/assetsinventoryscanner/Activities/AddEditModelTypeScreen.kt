/*
 * Hosts the model type editor: it creates a scaffold state and a coroutine scope, both remembered
 * across recompositions, and passes them with the scaffold's content padding into
 * AddEditModelTypeContent.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

class AddEditModelTypeScreen(private val activity: AddEditModelTypeActivity) {
    @Composable
    operator fun invoke() {
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()
        Scaffold( scaffoldState = scaffoldState) {
            AddEditModelTypeContent(activity, scope, scaffoldState).invoke(it)
        }    }


}
