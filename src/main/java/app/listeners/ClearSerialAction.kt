/*
 * Clears the serial number after first passing its current value to the activity's verifyValue
 * under "serial_Number".
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity

class ClearSerialAction(
    private val activity: VerifyAssetStep2Activity

) : () -> Unit{

    override fun invoke() {

        activity.verifyValue("serial_Number",
            activity.getViewModel().serialNumber.value)

        // Emptied only after verification, so verifyValue still sees the old value.
        activity.getViewModel().updateSerialNumber("")

    }

}
