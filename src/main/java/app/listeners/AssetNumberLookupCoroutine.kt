package app.listeners

class AssetNumberLookupCoroutine (
    private val scanAssetViewModel: ScanAssetViewModel,
    private val number: String
) {
    suspend operator fun invoke() {
        // Throws if assetDao is null or no asset matches the number.
        scanAssetViewModel.assetState.value = scanAssetViewModel.assetDao!!.findAssetByCode(number)!!
    }
}
