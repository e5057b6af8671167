/*
 * Coroutine body that loads one asset by id into assetState, leaving it unchanged when the DAO or
 * the asset is null.
 */
package app.listeners

import kotlinx.coroutines.CoroutineScope

class GetAssetCoroutine(
    val viewModel: ScanAssetViewModel,
    val assetId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.assetDao ?: return
        viewModel.assetState.value = dao.findAssetById(assetId) ?: return
    }
}
