/*
 * Draws the add/edit description screen in Compose from state and an activity passed in at
 * construction, and wires each control to a small handler object. The title, the expand flag, both
 * field values and the model type list are read from State, so changes to them recompose the
 * screen. Input flows out through the handlers: text edits and the header toggle go to
 * descriptionActivity.viewModel, while model type picks and the buttons go through
 * descriptionActivity itself. invoke must be called from a composable context.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ComboBox
import components.ExpandButton
import components.IconTextButton
import kotlin.jvm.internal.Ref
import app.listeners.ButtonContent

/**
 * Each State is read during composition, so changing it recomposes this screen. maxLines is a plain
 * Ref and is not observed, so a new maxLines.element only takes effect when something else causes a
 * recomposition. labelWidth is used as a dp width for both labels, which lines up the Description
 * and Model Type fields.
 */
class DescriptionContent(
    private val maxLines:Ref.IntRef,
    private val descriptionActivity:AddEditDescriptionActivity,
    private val titleState:State<String>,
    private val expandedState:State<Boolean>,
    private val labelWidth:Float,
    private val descriptionValue:State<String>,
    private val modelTypeValue:State<String>,
    private val modelTypesState: State<List<String>>,

    ) {
    /**
     * Lays out, top to bottom: the header with its expand toggle, the Description field, the Model
     * Type picker, the Modify Model Types button, whatever descriptionActivity.DescriptionScreen()
     * emits, and a centred row of Save, Delete and ButtonContent cancel buttons. Every handler
     * object is built anew on each recomposition and holds only the activity or its viewModel.
     */
    @Composable
    operator fun invoke() {
        // The 8.dp padding frames the whole screen, and 16.dp Spacers separate the rows. Both
        // labels use labelWidth.dp, which turns the Float into a Dp, so a labelWidth of 100f gives
        // 100.dp labels. The Description TextField shows descriptionValue.value, so an edit sent
        // to DescriptionTextChangedHandler appears on screen only once descriptionValue changes.
        Column(
            Modifier
                .padding(8.dp),
            content = {
                Row(
                    Modifier
                        .fillMaxWidth(1f),
                    content = {
                        Text(
                            buildAnnotatedString {
                                // The 30.sp line height covers the whole paragraph, the bold title
                                // and the help sentence alike.
                                withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                                    // Only the title is bold; the sentence appended after it uses
                                    // the default weight.
                                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                        // titleState.value is read during composition, so a new
                                        // title recomposes this Text.
                                        append(titleState.value)
                                    }
                                    // With softWrap off, lines break only at the "\n"s, giving
                                    // three lines: the bold description, this sentence, and an
                                    // empty line. With maxLines.element = 1 only the description
                                    // shows; 2 or more also shows this sentence.
                                    append("\nSet the description of the device and also specify what Model Type it is.\n")
                                }
                            },
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth(0.9f),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = maxLines.element
                        )
                        ExpandButton(
                            Modifier
                                .padding(top = 2.dp),
                            expandedState.value,
                            MaximizeHeaderToggleAction(descriptionActivity.viewModel)
                        )
                    }
                )

                Spacer(Modifier.height(16.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            "Description ",
                            Modifier
                                .width(labelWidth.dp)
                        )

                        TextField(
                            value = descriptionValue.value,
                            onValueChange = DescriptionTextChangedHandler(descriptionActivity.viewModel)
                        )
                    }
                )
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            "Model Type ",
                            Modifier
                                .width(labelWidth.dp)
                        )

                        ComboBox(selectedValue = modelTypeValue.value, label = "", items = modelTypesState.value, onItemPicked = SelectModelTypeAction(descriptionActivity)::onModelTypeSelected)

                    }
                )
                Spacer(Modifier.height(16.dp))

                IconTextButton(
                    OpenModelTypeAction(descriptionActivity)::openModelTypePicker,
                    Icons.Filled.Edit,
                    "Modify Model Types")

                Spacer(Modifier.height(16.dp))
                Row(
                    Modifier
                        .fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {

                       descriptionActivity.DescriptionScreen()

                    }

                )
                Row(
                    Modifier
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center,
                    content = {
                        // Shared with the save action, which may change the label and hide the delete button
                        val buttonText = Ref.ObjectRef<String>()
                        buttonText.element = "Save"
                        val showDelete = Ref.BooleanRef()
                        showDelete.element = true

                        Button(
                            onClick = AddDescriptionAction(descriptionActivity, buttonText, showDelete, titleState)::submitDescription
                        ) {
                            // Read once while this Row composes. buttonText is a plain Ref made
                            // inside this Row rather than State, and it is set to "Save" at the
                            // start of every composition of the Row, before AddDescriptionAction
                            // receives it.
                            Text(buttonText.element)
                        }
                        if (showDelete.element) {

                            // Composed only if showDelete.element is true when this line runs.
                            // Tapping it calls confirmDeleteDescription on a
                            // DeleteDescriptionAction made for this composition.
                            Button(
                                onClick = DeleteDescriptionAction(descriptionActivity)::confirmDeleteDescription,
                                content = ButtonContent.deleteButton
                            )

                        }

                        Button(
                            onClick = RefreshDescriptionAction(descriptionActivity)::refreshDescription,
                            content = ButtonContent.cancelButton
                        )
                    }
                )

            }
        )
    }

}
