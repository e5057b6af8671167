/*
 * Looks up one asset by its tag through the view model's asset DAO and hands it back through a
 * shared reference holder.
 */
package app.listeners

import app.database.Asset
import kotlin.jvm.internal.Ref

class VerifyAssetLookupCoroutine(
    private val asset: Ref.ObjectRef<Asset>,
    private val viewModel: VerifyAssetStep2ViewModel,
    private val assetTag:String
) {
    suspend operator fun invoke() {
        // The caller reads asset.element after invoke returns.
        asset.element = viewModel.db.getAssetDao().findAssetById(assetTag)
    }
}
