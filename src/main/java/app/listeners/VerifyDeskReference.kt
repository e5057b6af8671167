/*
 * No-argument callback that forwards each call to the view model's verifyDesk.
 */
package app.listeners

class VerifyDeskReference(private val viewModel: VerifyAssetStep2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.verifyDesk()
    }

}
