/*
 * Text-change callback: each edit replaces the view model's deskCode with the field's full text.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Puts the edited desk code into AddEditDeskLocation's view model.
 */
class DeskCodeChangeHandler(private val location: AddEditDeskLocation) : (String) -> Unit {
    override fun invoke(value: String) {
        location.viewModel.deskCode.value = value
    }
}
