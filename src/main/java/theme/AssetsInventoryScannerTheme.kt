/*
 * Forwards both arguments to AppTheme, so palette changes there apply here too.
 */
package theme

import androidx.compose.runtime.Composable

/**
 * The app's Material theme (the same theme as AppTheme).
 */
@Composable
fun AssetsInventoryScannerTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(darkTheme, content)
}
