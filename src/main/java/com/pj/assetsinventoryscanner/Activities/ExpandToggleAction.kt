/*
 * Flips the view model's expanded flag on each click, from true to false and back, so the header
 * recomposes open or closed.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.AddEditModelTypeViewModel

/**
 * Click callback that expands or collapses the model type screen's header.
 */
class ExpandToggleAction(private val viewModel: AddEditModelTypeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.expanded.value = !viewModel.expanded.value
    }
}
