/*
 * Draws one full-width row of four evenly spaced text cells; the desk location list also uses it.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun drawDescriptionRow(description: String?, modelType: String?, assetNumber: String?, serialNumber: String?) {
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        // toString on a null String? gives the text "null", so a missing value shows as that word
        // rather than as a blank cell.
        Text(description.toString())
        Text(modelType.toString())
        Text(assetNumber.toString())
        Text(serialNumber.toString())
    }
}
