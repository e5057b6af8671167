package app.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The fixed labels, icon and button texts of the add/edit desk location form.
 */
internal object DeskFormComposables {
    val deskLabel: @Composable () -> Unit = {
        Text("Desk")
    }

    /**
     * A 48 dp scan icon instead of a plain label.
     */
    val scanDeskNumberField: @Composable () -> Unit = {
        Icon(Icons.Filled.QrCodeScanner, "Scan Desk Number", Modifier.size(48.dp), tint = MaterialTheme.colors.secondary)
    }

    val floorLabel: @Composable () -> Unit = {
        Text("Floor")
    }

    val locationCodeLabel: @Composable () -> Unit = {
        Text("Location Code")
    }

    val saveButton: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val androidLabel: @Composable () -> Unit = {
        Greeting("Android")
    }

    /**
     * An empty column: the animated help area draws nothing.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(modifier = Modifier) { }
    }
}
