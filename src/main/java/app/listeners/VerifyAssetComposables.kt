/*
 * Holds a RowScope composable lambda that renders the fixed text "VERIFY ASSET".
 */
package app.listeners

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object VerifyAssetComposables {

    val verifyAssetButton: @Composable RowScope.() -> Unit = {
        Text(text = "VERIFY ASSET")
    }
}
