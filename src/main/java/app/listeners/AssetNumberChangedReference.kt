package app.listeners

/**
 * Adapts AssetNumberChanged to a (String) -> Unit callback, passing text unchanged.
 */
class AssetNumberChangedReference( private val viewModel: AssetScanViewModel): (String) -> Unit {
    override fun invoke(assetNumber: String) {
        viewModel.AssetNumberChanged( assetNumber )
    }
}
