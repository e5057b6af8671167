/*
 * Builds each lazy-list row for asset verification: a full-width padded Card whose click runs
 * AssetItemAction for that asset, with AssetVerificationContent as its body. The same menuExpanded
 * and selectedIndex states go to both the click action and the row content, so a click and the
 * menu shown inside the card work from one shared selection.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database.Asset
import kotlin.jvm.internal.Lambda

/**
 * Emits one card per asset index; a click runs AssetItemAction and the card body is
 * AssetVerificationContent for the same index.
 */
class VerifyAssetItemsList(
    private val assets: List<Asset>,
    private val activity: VerifyAssetStep2Activity,
    private val menuExpanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val padding: Float
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
            // The index must be within assets, or the lookup throws.
            val asset = assets[index]
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            val spacing = 4f
            // Each card gets a 4dp margin on all four sides.
            val cardModifier = fullWidth.padding(spacing.dp, spacing.dp, spacing.dp, spacing.dp)
            Card(
                onClick = AssetItemAction(index, activity, asset, menuExpanded, selectedIndex),
                modifier = cardModifier,
                elevation = 3.dp
            ) {
                // The content gets the same index and states, so its menu appears only inside the
                // selected card.
                AssetVerificationContent(index, activity, menuExpanded, asset, padding, selectedIndex)()
            }
    }
}
