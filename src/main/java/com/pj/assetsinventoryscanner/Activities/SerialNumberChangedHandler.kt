/*
 * Forwards each change of the serial number text to the view model's serial number filter.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.VerifyAssetViewModel

class SerialNumberChangedHandler(private val viewModel: VerifyAssetViewModel) {
    fun onSerialNumberChanged(serialNumber: String) {
        viewModel.filterBySerialNumber(serialNumber)
    }
}
