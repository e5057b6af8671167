package app.listeners

/**
 * The view model of VerifyAssetStep2Activity, under the name its helpers use.
 */
typealias VerifyAssetStep2ViewModel = viewmodel.VerifyAssetViewModel
