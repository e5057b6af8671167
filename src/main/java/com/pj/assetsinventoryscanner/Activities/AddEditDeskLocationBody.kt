/*
 * Renders the add or edit desk location form inside a Scaffold's content slot: a collapsible help
 * header, a desk code field, a building drop-down, floor and location code fields, and Save and
 * Cancel buttons. Each field value is collected from a StateFlow on location.viewModel with
 * collectAsState, so a change in the view model recomposes the form. Edits and clicks go to
 * handler objects built from location. The coroutine scope and scaffold state come from the
 * enclosing screen and reach only the Save handler.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.DropDownField
import components.ExpandButton
import app.listeners.DeskFormComposables
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the desk location together with the screen's coroutine scope and scaffold state, so the
 * Save handler built during composition can use all three.
 */
class AddEditDeskLocationBody(
    val location: AddEditDeskLocation,
    val scope: CoroutineScope,
    val scaffoldState: ScaffoldState
) {

    /**
     * Reading isExpanded once at the top lets a single flag drive both the help text line limit
     * and the AnimatedVisibility section below.
     */
    private val content: @Composable (PaddingValues) -> Unit = {
        val isExpanded by location.viewModel.isExpanded.collectAsState()
        // The help text shows more lines while expanded
        val helpMaxLines = if (isExpanded) 5 else 1

        Column(modifier = Modifier.padding(start = 4.dp, end = 4.dp)) {
            // The help text takes 90% of the row width, which leaves the remaining tenth for the
            // expand button on the same line.
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                Text(
                    text = buildAnnotatedString {
                        // The bold title and the three sentences form one paragraph with a 30.sp
                        // line height. With maxLines 1 and ellipsis overflow, the collapsed header
                        // shows only the first line, cut with an ellipsis.
                        withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("Desk Location :")
                            }
                            append("Set the office location of the desk code.")
                            append("A desk needs to be set to a Building, Floor and location code.")
                            append("Tip: Look up the defined floor plans of the building.")
                        }
                    },
                    modifier = Modifier.padding(top = 4.dp).fillMaxWidth(0.9f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = helpMaxLines
                )
                // The button is given the current isExpanded and a toggle built on the view model,
                // so any change the toggle makes to isExpanded flows back through collectAsState
                // and recomposes the header.
                ExpandButton(
                    Modifier.padding(top = 2.dp),
                    isExpanded,
                    MaximizeHeaderFieldsToggle(location.viewModel)
                )
            }

            // The extra header section is shown only while expanded. Its exit combines slide,
            // shrink and fade, and its entry uses the default transition.
            AnimatedVisibility(
                visible = isExpanded,
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
                content = DeskFormComposables.animatedVisibilityContent
            )

            // These are kept as State objects, not their values, because the Save handler below is
            // given the State objects themselves.
            val deskCode = location.viewModel.deskCode.collectAsState()
            val building = location.viewModel.building.collectAsState()
            val floor = location.viewModel.floor.collectAsState()
            val locationCode = location.viewModel.locationCode.collectAsState()
            val buildings = location.viewModel.buildings.collectAsState()

            Spacer(modifier = Modifier.height(8.dp))
            Row {
                TextField(
                    value = deskCode.value,
                    onValueChange = DeskCodeChangeHandler(location),
                    modifier = Modifier.fillMaxWidth(0.5f),
                    label = DeskFormComposables.deskLabel
                )
                // The scan button appears only when getAction() returns exactly "ADD". For any
                // other action string, the desk code can only be typed.
                if (location.viewModel.getAction() == "ADD") {
                    Spacer(modifier = Modifier.width(8.dp))
                    IconButton(
                        onClick = DeskCodeIconHandler(location),
                        modifier = Modifier,
                        content = DeskFormComposables.scanDeskNumberField
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The building list collected above supplies the drop-down options, and building.value
            // is the current selection.
            DropDownField(
                Modifier.fillMaxWidth(0.5f),
                building.value,
                "Building",
                false,
                buildings.value,
                BuildingDropDownHandler(location)
            )

            Spacer(modifier = Modifier.height(8.dp))
            TextField(
                value = floor.value,
                onValueChange = FloorChangeHandler(location),
                modifier = Modifier.fillMaxWidth(0.5f),
                label = DeskFormComposables.floorLabel
            )

            Spacer(modifier = Modifier.height(8.dp))
            TextField(
                value = locationCode.value,
                onValueChange = LocationCodeChangeHandler(location),
                modifier = Modifier.fillMaxWidth(0.5f),
                label = DeskFormComposables.locationCodeLabel
            )

            // SpaceBetween places Save at the left edge of the full-width row and Cancel at the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A new SaveDeskLocation is built on each recomposition. It captures the four
                // field States plus the scope and scaffold state shared from the screen.
                Button(
                    onClick = SaveDeskLocation(
                        location,
                        scope,
                        deskCode,
                        building,
                        floor,
                        locationCode,
                        scaffoldState
                    ),
                    content = DeskFormComposables.saveButton
                )
                Button(
                    onClick = CancelDeskLocation(location),
                    content = DeskFormComposables.cancelButton
                )
            }
        }
    }

    /**
     * The operator invoke lets a caller write AddEditDeskLocationBody(location, scope,
     * scaffoldState)(padding) as if it were a composable function.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        content(paddingValues)
    }
}
