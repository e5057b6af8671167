/*
 * Exposes the activity's BottomBar composable as a callable object.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.Composable

class BottomBarContent(val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        activity.BottomBar()
    }
}
