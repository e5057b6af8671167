package com.pj.assetsinventoryscanner.Activities

import app.listeners.InventoryViewModel

/**
 * Click callback that expands or collapses the model type screen's header.
 */
class ExpandToggleAction(private val viewModel: InventoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.expanded.value = !viewModel.expanded.value
    }
}
