package app.listeners

class MaximizeHeaderToggle (private val viewModel: AssetScanViewModel) : Function0<Unit> {
    override fun invoke() {
        // Each call flips isScanEnabled, so two calls restore the original value.
        viewModel.isScanEnabled.value = !viewModel.isScanEnabled.value
    }

}
