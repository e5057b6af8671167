package app.listeners

class MaximizeHeaderToggle (private val viewModel: VerifyAssetStep2ViewModel) : Function0<Unit> {
    override fun invoke() {
        // Each call flips isHeaderExpanded, so two calls restore the original value.
        viewModel.isHeaderExpanded.value = !viewModel.isHeaderExpanded.value
    }

}
