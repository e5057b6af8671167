/*
 * Fills the whole screen with a Surface in the theme's background colour and places the model type
 * content inside it. The activity and the model type State are passed through unchanged.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.database.ModelType
import kotlin.jvm.functions.Function2

internal class ModelTypesScaffold(
    private val activity: ModelTypeActivity,
    private val modelTypes: State<List<ModelType>>
) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
            content = { ModelTypesContent(activity, modelTypes)() }
        )
    }
}
