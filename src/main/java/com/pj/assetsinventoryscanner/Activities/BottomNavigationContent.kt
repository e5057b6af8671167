package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import app.listeners.ComposableSingletons3

/**
 * Three bottom bar items: scan, asset list, verify. Each click passes the activity to its start
 * action.
 */
class BottomNavigationContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            // selected is always false, so no item is ever shown as current.
            BottomNavigationItem(selected = false, onClick = OpenScanAssetAction(activity), icon = ComposableSingletons3.scanComposable)
            BottomNavigationItem(selected = false, onClick = StartAssetListAction(activity), icon = ComposableSingletons3.assetsComposable)
            BottomNavigationItem(selected = false, onClick = StartVerifyAssetAction(activity), icon = ComposableSingletons3.verifyComposable)
        }
    }
}
