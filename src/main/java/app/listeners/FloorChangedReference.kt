/*
 * A named function object for the floor selector's callback that forwards each value unchanged.
 */
package app.listeners

/**
 * Passes each floor chosen in the step 2 selectors on to the view model.
 */
class FloorChangedReference(private val viewModel: VerifyAssetStep2ViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setFloor(value)
    }
}
