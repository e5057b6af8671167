/*
 * A composable wrapper that draws the activity's drawer content and ignores the column scope it
 * receives.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class DrawerContent(val activity: MainActivity) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        activity.ShowDrawerContent()
    }
}
