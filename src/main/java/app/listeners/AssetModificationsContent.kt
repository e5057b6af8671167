/*
 * Composable wrapper whose invoke draws the ShowAllAssetModifications screen by calling its
 * Content, so callers can pass it as a composable function.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import androidx.compose.runtime.Composer

class AssetModificationsContent(
    private val modifications: ShowAllAssetModifications,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        // Draws the screen's content.
        modifications.Content()
    }
}
