/*
 * Lays out three bottom navigation items inside the row scope the caller supplies. Each item's
 * click runs an action object built around the activity, and each icon comes from
 * BottomNavigationIcons.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import app.listeners.BottomNavigationIcons

class BottomNavigationContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            // Every item passes selected = false, so none is shown as selected. The order of these
            // calls sets the order in the row: scan, assets, verify.
            BottomNavigationItem(selected = false, onClick = OpenScanAssetAction(activity), icon = BottomNavigationIcons.scanComposable)
            BottomNavigationItem(selected = false, onClick = StartAssetListAction(activity), icon = BottomNavigationIcons.assetsComposable)
            BottomNavigationItem(selected = false, onClick = StartVerifyAssetAction(activity), icon = BottomNavigationIcons.verifyComposable)
        }
    }
}
