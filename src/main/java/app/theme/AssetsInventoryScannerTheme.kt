/*
 * Wraps content in the app theme, passing the dark mode flag and the content through unchanged.
 */
package app.theme

import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * The app's Material theme (the same theme as theme.AppTheme).
 */
@Composable
fun AssetsInventoryScannerTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(darkTheme, content)
}
