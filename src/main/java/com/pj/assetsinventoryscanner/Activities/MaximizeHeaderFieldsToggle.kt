/*
 * Passes each header toggle tap to the viewModel's maximizeHeaderFieldsChanged.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.AddEditDeskLocationViewModel

class MaximizeHeaderFieldsToggle(private val viewModel:AddEditDeskLocationViewModel): ()->Unit {
    override fun invoke() {
        viewModel.maximizeHeaderFieldsChanged()
    }
}
