/*
 * Composes the model type screen body as one column: a bold title, an add button, a bold list
 * heading, then the activity's list of model types. The list comes from a State holder supplied by
 * the caller. Clicks on the button go to a ModelTypeAddAction built from the same activity.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.ModelType
import app.listeners.ModelTypeComposables
import kotlin.jvm.functions.Function2

internal class ModelTypesContent(
    private val activity: ModelTypeActivity,
    private val modelTypes: State<List<ModelType>>
) {

    @Composable
    operator fun invoke() {
        // Padding is set only on the start and top edges, 4dp each, so the end and bottom stay at
        // zero.
        Column(modifier = Modifier
            .padding(start = 4.dp, top = 4.dp)) {
            Text(text = buildAnnotatedString {
                withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("Model Types")
                    }
                }
            })
            Spacer(modifier = Modifier.height(16.dp))

            // A new ModelTypeAddAction is built from the activity on each recomposition and used
            // as the click handler.
            IconButton(
                onClick = ModelTypeAddAction(activity),
                content = ModelTypeComposables.addModelTypeContent
            )
            // The two spacers make a 12dp gap (8 plus 4) between the button and the list heading.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = buildAnnotatedString {
                withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("All Model Types")
                    }
                }
            })
            // Reading modelTypes.value here ties this composable to the State, so a new list
            // triggers recomposition and redraws the rows.
            activity.ModelTypeListContent(modelTypes.value)
        }
    }
}
