/*
 * Handles a tap on one asset card in VerifyAssetStep2Activity. It records the card's index as the
 * selected one, opens the options menu, and then copies the asset's fields into the activity's
 * view model.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState
import app.database.Asset

/**
 * A tap on an asset card: the card becomes the selected one, its options menu opens, and the
 * asset's number, serial number and id become the values the menu acts on.
 */
class AssetItemAction(
    private val index: Int,
    private val activity: VerifyAssetStep2Activity,
    private val asset: Asset,
    private val menuExpanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = index
        menuExpanded.value = true
        // A null asset number or serial number becomes an empty string here, so the view model
        // gets no null for either.
        activity.viewModel.setAssetNumber(asset.assetNumber.orEmpty())
        activity.viewModel.updateSerialNumber(asset.serialNumber.orEmpty())
        activity.viewModel.assetId.value = asset.id
    }
}
