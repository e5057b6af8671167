/*
 * Opens ScanAssetActivity for a single modification's new asset number, passing it under the
 * "asset_Number" extra. The activity itself serves as the Intent's context, and nothing opens when
 * the number is blank.
 */
package app.listeners

import android.content.Intent
import app.database.AssetModification
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import kotlin.jvm.internal.Lambda

class OpenScanAssetLambda(
    private val modifications: ShowAllAssetModifications,
    private val modification: AssetModification
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val assetNumber = modification.newAssetNumber.toString()
        // Empty and whitespace-only numbers fail this check, so they start no activity.
        if(assetNumber.isNotBlank()) {
            val intent = Intent(modifications, ScanAssetActivity::class.java)
            intent.putExtra("asset_Number", assetNumber)
            modifications.startActivity(intent)

        }
    }
}
