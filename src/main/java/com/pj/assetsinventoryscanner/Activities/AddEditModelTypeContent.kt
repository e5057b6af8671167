/*
 * Draws the body of the add/edit model type screen: a collapsible explanatory header with an
 * expand button, one text field for the model type name, and Save and Cancel buttons. What it
 * shows comes from two view model state flows, expanded and modelTypeState. They are collected as
 * Compose state, so any emission recomposes the form. User actions go back through small function
 * objects (ExpandToggleAction, AddModelTypeHandler, SaveModelTypeAction, CancelModelTypeAction),
 * which act on the activity or its view model; the form itself changes no state.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ExpandButton
import kotlinx.coroutines.CoroutineScope

/**
 * Built by AddEditModelTypeScreen, which supplies the coroutine scope and scaffold state that are
 * handed on to the save action.
 */
class AddEditModelTypeContent(private val activity: AddEditModelTypeActivity, private val scope: CoroutineScope, private val scaffoldState: ScaffoldState) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Each new value of the expanded flow recomposes this function, so headerMaxLines and the
        // divider below follow it.
        val isExpanded = activity.viewModel.expanded.collectAsState()

        // Number of lines of the header text: more while expanded
        var headerMaxLines = if (isExpanded.value) 5 else 1

        Column(modifier = Modifier
            .padding(
                start = 4.dp,
                top = 8.dp, end = 4.dp
            )
            .fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // With one line, only the first line shows (the bold label and the title) and the
                // rest is cut off with an ellipsis. Five lines hold the title, the explanation,
                // the blank line, the example and the empty line after the final newline, unless
                // the 90% width forces wrapping.
                Text(
                    text = buildAnnotatedString {
                        withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("Model Type : ")
                            }
                            append("Define Model Types\n")
                            append("You have different descriptions but this can be of a specific model Type.\n\n")
                            append("Example: Notebook, Screen, Thin Client, ...\n")
                        }
                    },
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(0.9f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = headerMaxLines
                )
                // The expanded flag is passed positionally. Clicking flips it in the view model,
                // which then flows back through isExpanded.
                ExpandButton(
                    modifier = Modifier
                        .padding(top = 2.dp), isExpanded.value,
                    onClick = ExpandToggleAction(activity.viewModel))
            }
            // The divider appears only while expanded; collapsing plays fade, shrink and slide
            // together, while showing it uses the default enter animation.
            AnimatedVisibility(
                visible = isExpanded.value,
                exit = fadeOut() + shrinkVertically() + slideOutVertically()
            ) {
                Divider()
            }
            // The State object itself, not just its value, goes to SaveModelTypeAction below.
            val modelType = activity.viewModel.modelTypeState.collectAsState()
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                // The field only shows what the view model holds, so a keystroke appears once
                // AddModelTypeHandler has updated modelTypeState and it re-emits.
                OutlinedTextField(
                    value = modelType.value.modelTypeText.toString(),
                    onValueChange = AddModelTypeHandler(activity),
                    modifier = Modifier.fillMaxWidth(0.5f),
                    label = { Text(text = "Model Type") }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Button(onClick = SaveModelTypeAction(activity, scope, modelType, scaffoldState)) {
                    Text(text = "Save")
                }
                Button(onClick = CancelModelTypeAction(activity)) {
                    Text(text = "Cancel")
                }
            }
        }
    }
}
