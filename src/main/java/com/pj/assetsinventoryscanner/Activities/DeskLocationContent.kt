/*
 * Draws the desk location screen in Compose: a bold "Desk Locations" heading, an add button, the
 * activity's own Content, then a bold "Desks" heading over the activity's desk list. The screen
 * reads desksState.value during composition, so a change to that State recomposes the list.
 * Drawing is split between this class and deskLocationActivity, which supplies Content and
 * DeskLocationList.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.DeskLocation
import app.listeners.DeskComposables

class DeskLocationContent(
    private val deskLocationActivity: DeskLocationActivity,
    private val desksState: State<List<DeskLocation>>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
        ) {
            Text(text = buildAnnotatedString {
                withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("Desk Locations")
                    }
                }
            })

            Spacer(Modifier.height(16.dp))

            // The tap runs OnAddDeskLocationClick, which opens AddEditDeskLocation in add mode.
            IconButton(
                onClick = OnAddDeskLocationClick(deskLocationActivity),
                content = DeskComposables.scaffoldLambda
            )

            Spacer(Modifier.height(8.dp))

            // The activity is passed both as receiver and as argument.
            deskLocationActivity.Content(deskLocationActivity)
            Spacer(Modifier.height(4.dp))
            Text(text = buildAnnotatedString {
                withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("Desks")
                    }
                }
            })
            // Receives the current desk list; an empty list is passed through unchanged.
            deskLocationActivity.DeskLocationList(desksState.value)
        }
    }
}
