/*
 * Passes each new building string straight to the viewModel's BuildingChanged handler.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.VerifyAssetViewModel

class BuildingChangedHandler(private val viewModel:VerifyAssetViewModel) : (String) -> Unit {
    override fun invoke(building: String) {
        viewModel.BuildingChanged(building)
    }
}
