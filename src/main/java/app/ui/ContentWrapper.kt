package app.ui

import androidx.compose.runtime.Composable

/** Renders content without containers */
@Composable
fun renderContent(content: @Composable () -> Unit) {
    // Content is emitted straight into the caller's scope, with no wrapping layout.
    content()
}
