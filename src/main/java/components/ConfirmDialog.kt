/*
 * Draws an AlertDialog only while show is true. The caller owns show and must set it to false in
 * onConfirm and onCancel, because neither button hides the dialog by itself.
 */
package components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A yes/no dialog that is shown while show is true. Dismissing it outside the buttons counts as
 * cancel.
 */
@Composable
fun ConfirmDialog(
    show: Boolean,
    title: String,
    description: String,
    backgroundColor: Color,
    contentColor: Color,
    buttonColor: Color,
    onConfirm: () -> Unit,
    confirmText: String,
    onCancel: () -> Unit,
    cancelText: String
) {
    if (show) {
        // One colour set serves both buttons, so confirm and cancel look alike. contentColor also
        // colours the dialog's title and text.
        val colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, contentColor = contentColor)
        AlertDialog(
            onDismissRequest = onCancel,
            title = { Text(title) },
            text = { Text(description) },
            confirmButton = { Button(onClick = onConfirm, colors = colors) { Text(confirmText) } },
            dismissButton = { Button(onClick = onCancel, colors = colors) { Text(cancelText) } },
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
}
