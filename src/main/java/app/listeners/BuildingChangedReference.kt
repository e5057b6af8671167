/*
 * A named function object for the building selector's callback that forwards each value unchanged.
 */
package app.listeners

/**
 * Passes each building chosen in the step 2 selectors on to the view model.
 */
class BuildingChangedReference(private val viewModel: VerifyAssetStep2ViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setBuilding(value)
    }
}
