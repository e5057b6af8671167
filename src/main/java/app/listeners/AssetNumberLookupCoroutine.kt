package app.listeners

import app.database.Asset

class AssetNumberLookupCoroutine (
    private val scanAssetViewModel: ScanAssetViewModel,
    private val number: String
) {
    suspend operator fun invoke() {
        // Throws if assetDao is null. With no asset matching the number, assetState becomes the
        // empty asset.
        scanAssetViewModel.assetState.value = scanAssetViewModel.assetDao!!.findAssetByCode(number) ?: Asset()
    }
}
