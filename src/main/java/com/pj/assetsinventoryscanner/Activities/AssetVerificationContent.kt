/*
 * Draws one asset row for the verification list: a status icon chosen from the asset's verified,
 * partiallyVerified and locationVerified flags, then its description, asset number and serial
 * number as text columns. When this row's index matches the shared selectedIndex, it also composes
 * an OptionsMenu with "Confirm Asset" and "Edit Asset", opened by the shared menuExpanded flag.
 * The class holds no state of its own; every row reads and writes the two MutableState objects it
 * is given, and callers build it and then call it, as in AssetVerificationContent(...)().
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.OptionsMenu
import app.database.Asset
import kotlin.jvm.internal.Lambda

class AssetVerificationContent(
    private val index: Int,
    private val activity: VerifyAssetStep2Activity,
    private val menuExpanded: MutableState<Boolean>,
    private val asset: Asset,
    private val padding: Float,
    private val selectedIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
            // A plain Modifier is reused as the base for each child, and each chained call builds
            // a new modifier, so the children's sizes and paddings do not leak into one another.
            val modifier = Modifier

            // Horizontal scrolling lets the three text columns, with their minimum widths, run
            // past the screen width instead of being cut off.
            Row(modifier.fillMaxWidth(1.0f).horizontalScroll(rememberScrollState())) {
            // Only an asset with both verified and locationVerified gets the filled check.
            if (asset.verified && asset.locationVerified) {
                Icon(Icons.Filled.CheckCircle, "Asset has been completely verified", modifier.size(24.dp), tint = Color.LightGray)
            } else {
                // Example: verified=false and partiallyVerified=false gives the outlined check;
                // verified=true with locationVerified=false, or partiallyVerified=true, falls
                // through to the desktop icon.
                if (!asset.verified && !asset.partiallyVerified) {
                    Icon(
                        Icons.Outlined.CheckCircle, "Asset has not been verified", modifier.size(24.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                } else {
                    Icon(
                        Icons.Filled.DesktopWindows, "Asset has been verified, pending Location verification", modifier.size(24.dp),
                        tint = Color.LightGray
                    )
                }
            }

            // Inside the Row, weight(1.0f, true) gives the description the space the other two
            // columns leave, while widthIn keeps it at 150dp or more.
            Text(
                asset.description.toString(),
                modifier.padding(start = padding.dp).widthIn(min = 150.dp).weight(1.0f, true),
                MaterialTheme.colors.onSurface
            )
            // The padding field is a Float converted to dp, so the same gap comes before each
            // column.
            Text(
                asset.assetNumber.toString(),
                modifier.padding(start = padding.dp).widthIn(min = 80.dp),
                MaterialTheme.colors.onSurface
            )
            Text(
                asset.serialNumber.toString(),
                modifier.padding(start = padding.dp).widthIn(min = 120.dp),
                MaterialTheme.colors.onSurface
            )
            }

            // Only the row whose index equals selectedIndex composes the menu, and its open flag
            // comes from menuExpanded, which every row shares.
            if (selectedIndex.value == index) {
                val options = listOf("Confirm Asset", "Edit Asset")
                // The handler is rebuilt on each composition, but the dismiss callback below is
                // kept across compositions.
                val handler = VerifyAssetPopupMenuHandler(activity)
                // Reading menuExpanded.value during composition makes this row recompose when the
                // flag flips.
                val expanded = menuExpanded.value
                // Remembers the dismiss callback per state
                val onDismiss = remember(menuExpanded) { ResetVisibleStateAction(menuExpanded) }
                OptionsMenu(options, handler, expanded, onDismiss)
            }
    }
}
