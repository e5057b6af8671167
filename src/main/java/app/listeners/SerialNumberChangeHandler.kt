/*
 * Callback that forwards each edited serial number to the view model's updateSerialNumber.
 */
package app.listeners

class SerialNumberChangeHandler(private val viewModel: VerifyAssetStep2ViewModel) : (String) -> Unit {
    override fun invoke(serialNumber: String) {
        viewModel.updateSerialNumber(serialNumber)
    }
}
