/*
 * Drop-down callback that writes the chosen value into the view model's building state, replacing
 * the previous choice.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Puts the chosen building into AddEditDeskLocation's view model.
 */
class BuildingDropDownHandler(private val location: AddEditDeskLocation) : (String) -> Unit {
    override fun invoke(value: String) {
        location.viewModel.building.value = value
    }
}
