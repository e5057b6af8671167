/*
 * No-argument callback that runs VerifyAssetStep2Activity.verifyCurrentAsset when invoked.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity

class VerifyStepTwoHandler(private val activity: VerifyAssetStep2Activity) :
    Function0<Unit> {

    override fun invoke() {
        activity.verifyCurrentAsset()
    }
}
