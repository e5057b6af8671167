package com.pj.assetsinventoryscanner.Activities

import app.listeners.DeskLocationViewModel2

/**
 * Adapts viewModel.maximizeHeaderFieldsChanged to a () -> Unit toggle callback.
 */
class MaximizeHeaderFieldsToggle(private val viewModel:DeskLocationViewModel2): ()->Unit {
    override fun invoke() {
        viewModel.maximizeHeaderFieldsChanged()
    }
}
