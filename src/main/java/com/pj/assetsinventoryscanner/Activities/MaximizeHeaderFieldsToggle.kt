package com.pj.assetsinventoryscanner.Activities

import ui.DeskLocationViewModel

/**
 * Adapts viewModel.maximizeHeaderFieldsChanged to a () -> Unit toggle callback.
 */
class MaximizeHeaderFieldsToggle(private val viewModel:DeskLocationViewModel): ()->Unit {
    override fun invoke() {
        viewModel.maximizeHeaderFieldsChanged()
    }
}
