/*
 * Shows the asset-data progress bar while the received loading flag is true and hides it
 * otherwise.
 */
package com.pj.assetsinventoryscanner.Activities

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class AssetDataLoadingCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val isLoading = value
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        activity.binding.progressbarLoadingAssetData.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }
}
