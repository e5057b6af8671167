/*
 * Lays out the icon, an 8 dp gap and the text inside the button, and passes clicks straight to
 * onClick.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A button with an icon followed by its label.
 */
@Composable
fun IconTextButton(onClick: () -> Unit, icon: ImageVector, text: String) {
    Button(onClick = onClick) {
        // The icon has no content description because the text beside it already names the action.
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
