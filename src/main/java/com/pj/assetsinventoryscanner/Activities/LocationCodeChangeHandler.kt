/*
 * Text-change callback: each edit replaces the view model's locationCode with the field's full
 * text.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Puts the edited location code into AddEditDeskLocation's view model.
 */
class LocationCodeChangeHandler(private val location: AddEditDeskLocation) : (String) -> Unit {
    override fun invoke(value: String) {
        location.viewModel.locationCode.value = value
    }
}
