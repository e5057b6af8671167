/*
 * A composable that shows one string as plain text at the start of a full-width row with 4 dp
 * padding on every side.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TextContent(private val text: String) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // text is already a String, so toString() gives back the same content.
            Text(text.toString())
        }
    }
}
