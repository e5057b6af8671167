package app.listeners

/**
 * Wraps verifyDesk as a no-argument function value for callbacks.
 */
class VerifyDeskReference(private val viewModel: AssetScanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.verifyDesk()
    }

}
