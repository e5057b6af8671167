/*
 * A named function object for the desk selector's callback that forwards each value unchanged.
 */
package app.listeners

/**
 * Passes each desk chosen in the step 2 selectors on to the view model.
 */
class DeskNumberChangedReference(private val viewModel: VerifyAssetStep2ViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setDesk(value)
    }
}
