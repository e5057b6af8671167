package app.listeners

import androidx.compose.runtime.Composer
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import kotlin.jvm.internal.Lambda

/**
 * Takes two arguments, a composer and flags, and calls showVerifyScreen again with the values
 * captured at construction.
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
    private val str: Int
) : Lambda(2), Function2<Composer?, Int?, Unit?> {
    override fun invoke(composer: Composer?, changedFlags: Int?) {
        // The incoming changedFlags is ignored; the stored str is passed on with its lowest bit
        // set.
        activity.showVerifyScreen(
            assetNumber,
            assetNumbers,
            assetDescription,
            assetDescriptions,
            assetSerial,
            assetSerials,
            assetLocation,
            assetLocations,
            nextEnabled,
            composer,
            str or 1
        )
    }
}
