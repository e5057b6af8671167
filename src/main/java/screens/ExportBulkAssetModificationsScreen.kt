/*
 * Supplies the composable content of the export-modifications screen. It is built from
 * ExportBulkAssetModificationsLambda and wrapped in the app theme, which follows the system dark
 * mode.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.listeners.ExportBulkAssetModificationsLambda
import com.pj.assetsinventoryscanner.Activities.ui.theme.ExportBulkAssetModificationsActivity
import theme.AppTheme

/**
 * The content of ExportBulkAssetModificationsActivity, with the screen's texts.
 */
object ExportBulkAssetModificationsScreen {
    /**
     * The cast of LocalContext throws a ClassCastException if this content is hosted by any other
     * activity.
     */
    val content: @Composable () -> Unit = {
        val activity = LocalContext.current as ExportBulkAssetModificationsActivity
        AppTheme(isSystemInDarkTheme()) {
            // The call returns a composable, which the trailing () then runs. The strings are the
            // screen's labels, in the order the function takes them.
            ExportBulkAssetModificationsLambda(
                activity, Arrangement.spacedBy(8.dp), 0L, 0L, 0L, 0L,
                "Export Asset Modifications",
                "The asset modifications that have not been sent yet, in a period.",
                "To (not included)",
                "",
                "modifications",
                "Found:",
                "EXPORT MODIFICATIONS",
                "",
                "From",
                1f, 0, 0
            )()
        }
    }
}
