/*
 * Fetches the asset with the given number into the shared holder; if the view model has no DAO,
 * the holder stays untouched.
 */
package app.listeners

import app.database.Asset
import kotlin.jvm.internal.Ref

class AssetLookupCoroutine(
    private val viewModel: MoveToDeskViewModel,
    private val resultHolder: Ref.ObjectRef<Asset?>,
    private val assetNumber: String
) {

    suspend fun invokeSuspend() {
        viewModel.assetRepository?.let { resultHolder.element = it.findAssetById(assetNumber) }
    }
}
