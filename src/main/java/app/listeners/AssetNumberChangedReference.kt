package app.listeners

/**
 * Adapts setAssetNumber to a (String) -> Unit callback, passing text unchanged.
 */
class AssetNumberChangedReference( private val viewModel: VerifyAssetStep2ViewModel): (String) -> Unit {
    override fun invoke(assetNumber: String) {
        viewModel.setAssetNumber( assetNumber )
    }
}
