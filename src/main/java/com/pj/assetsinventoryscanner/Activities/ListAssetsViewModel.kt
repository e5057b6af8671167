/*
 * Keeps the asset list's state across configuration changes. assets is a StateFlow that starts
 * empty, while assetDao, currentUser and idCompany are filled in by the activity before any load
 * or update.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.AssetDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The asset list's state: every asset of the local database, loaded by getAllAssets, and the save of a changed
 * asset with its modification record.
 */
class ListAssetsViewModel : ViewModel() {
    var assetDao: AssetDao? = null
    val assets = MutableStateFlow<List<Asset>>(mutableListOf())
    var currentUser: String = ""
    var idCompany: String = ""

    /**
     * Each call creates a new AssetFirestoreRepository and hands it both versions of the asset
     * together with the user and the company.
     */
    fun updateAsset(oldAsset: Asset, asset: Asset) {
        AssetFirestoreRepository().verifyAsset(oldAsset, asset, currentUser, idCompany)
    }
}
