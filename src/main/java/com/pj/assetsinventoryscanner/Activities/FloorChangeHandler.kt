/*
 * Text-change callback: each edit replaces the view model's floor with the field's full text.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Puts the edited floor into AddEditDeskLocation's view model.
 */
class FloorChangeHandler(private val location: AddEditDeskLocation) : (String) -> Unit {
    override fun invoke(value: String) {
        location.viewModel.floor.value = value
    }
}
