/*
 * Wraps the desk location form in a Material Scaffold and supplies the body with the scaffold
 * state and coroutine scope created here.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.rememberCoroutineScope
import kotlin.jvm.functions.Function2

/**
 * Each recomposition of the Scaffold content builds a new body object. That object only holds
 * references to the location, scope and scaffold state.
 */
class AddEditDeskLocationScreen(val location: AddEditDeskLocation) {

    /**
     * Scaffold state and coroutine scope are remembered, so they survive recomposition and the
     * body shares them.
     */
    private val content: @Composable () -> Unit = {

        val scaffoldState = rememberScaffoldState()

        val scope = rememberCoroutineScope()

        Scaffold(
            scaffoldState = scaffoldState,
            content = { AddEditDeskLocationBody(location, scope, scaffoldState)(it) }
        )
    }

    /**
     * The operator invoke lets callers draw the screen by calling the instance inside a
     * composable.
     */
    @Composable
    operator fun invoke() {
        content()
    }
}
