/*
 * Holds ready-made button contents as composable lambdas with a RowScope receiver, the shape
 * Material Button takes for its content slot, so callers can pass one directly. Two are plain text
 * labels, two pair an icon with a label, and one is a lone large icon.
 */
package app.listeners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonContent {

    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * The leading space in the label keeps it apart from the icon, since no spacer sits between
     * them.
     */
    val photoButton: @Composable RowScope.() -> Unit = {
        Image(
            Icons.Filled.AccountBox,
            contentDescription = "Photo"
        )
        Text(" Take Picture")
    }

    val uploadButton: @Composable RowScope.() -> Unit = {
        Image(
            Icons.Filled.UploadFile,
            contentDescription = "Upload File"
        )
        Text(" Select Picture")
    }

    /**
     * Icon only, at 100dp; it reuses the photo button's icon and description.
     */
    val photoIcon: @Composable RowScope.() -> Unit = {
        Image(
            Icons.Filled.AccountBox,
            modifier = Modifier.size(100.dp),
            contentDescription = "Photo"
        )
    }

}
