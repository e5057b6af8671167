/*
 * Copies a chosen model type into the description form's view model state.
 */
package com.pj.assetsinventoryscanner.Activities

class SelectModelTypeAction(private val activity: AddEditDescriptionActivity) {
    fun onModelTypeSelected(newSelectedModelType: String) {
        activity.viewModel.modelTypeText.value = newSelectedModelType
    }
}
