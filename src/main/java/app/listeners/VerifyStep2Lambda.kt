/*
 * Packages the arguments for the activity's Step2Header so the header can be drawn later by
 * calling this object inside composition.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Draws the step 2 header again with the values captured at construction.
 */
class VerifyStep2Lambda(
    private val activity : VerifyAssetStep2Activity,
    private val assetNumber: String,
    private val assetNumbers: List<String>,
    private val assetDescription: String,
    private val assetDescriptions: List<String>,
    private val assetSerial: String,
    private val assetSerials: List<String>,
    private val assetLocation: String,
    private val assetLocations: String,
    private val nextEnabled: Boolean,
    private val changed: Int
) {
    /**
     * Must be called from a composable context. It forwards the stored values to Step2Header in
     * constructor order; changed is not passed on.
     */
    @Composable
    operator fun invoke() {
        activity.Step2Header(
            assetNumber,
            assetNumbers,
            assetDescription,
            assetDescriptions,
            assetSerial,
            assetSerials,
            assetLocation,
            assetLocations,
            nextEnabled
        )
    }
}
