/*
 * Composable adapter that passes only the bottom inset of the given padding values to the
 * activity's ShowBodyContent.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class MainBodyContent(private val activity: MainActivity) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        activity.ShowBodyContent(paddingValues.calculateBottomPadding())
    }
}
