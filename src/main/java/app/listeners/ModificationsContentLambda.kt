/*
 * Wraps the ShowAllAssetModifications activity's Content composable in an invokable object;
 * calling it during composition renders that content.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ModificationsContentLambda(
    private val modifications: ShowAllAssetModifications,
    private val flags: Int
) {

    @Composable
    operator fun invoke() {
        // Draws the screen's content again
        modifications.Content()
    }
}
