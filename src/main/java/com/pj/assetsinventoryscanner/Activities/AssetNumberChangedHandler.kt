/*
 * Forwards each change of the asset number text to the view model's asset number filter.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.VerifyAssetViewModel

class AssetNumberChangedHandler(private val viewModel: VerifyAssetViewModel) {
    fun onAssetNumberChanged(assetNumber: String) {
        viewModel.filterByAssetNumber(assetNumber)
    }
}
