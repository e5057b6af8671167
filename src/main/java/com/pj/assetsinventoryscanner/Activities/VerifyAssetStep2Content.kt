package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.database.Asset
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Verify step 2 content, drawn by calling the object inside a composable. Each State is read inside
 * the content, so a change to any of them recomposes it.
 */
class VerifyAssetStep2Content(
    val activity: VerifyAssetStep2Activity,
    val assets: State<List<Asset>>,
    val assetNumber: State<String>,
    val assetNumbers: State<List<String>>,
    val serialNumber: State<String>,
    val serialNumbers: State<List<String>>,
    val locationCode: State<String>,
    val locationCodes: State<List<String>>,
    val barcode: State<String>,
    val status: State<String>,
    val isVerified: State<Boolean>
) {

    private val content: @Composable () -> Unit = {
        Column(

            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // An empty asset list shows only this message. Neither Step2Header nor
            // showAssetContent is called.
            if (assets.value.isEmpty()) {

                Text(
                    text = "There are no assets to be verified."
                )
            } else {

                // The step 2 header is emitted before the asset content, so it sits above it in
                // the top-aligned column.
                activity.Step2Header(
                    assetNumber.value,
                    assetNumbers.value,
                    serialNumber.value,
                    serialNumbers.value,
                    locationCode.value,
                    locationCodes.value,
                    barcode.value,
                    status.value,
                    isVerified.value
                )

                activity.showAssetContent(
                    assets.value,
                    isVerified.value,
                    serialNumber.value,
                    locationCode.value,
                    assetNumber.value
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
