/*
 * Stores composable lambdas in a singleton, so a navigation bar can pass them straight into its
 * icon slots without wrapping them again. Each contentDescription is the text that screen readers
 * announce for that icon.
 */
package app.listeners

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable

/**
 * Icon composables for the Scan, Assets and Verify items
 */
object BottomNavigationIcons {

    /**
     * Each icon lambda is created once and the same instance is reused on every recomposition.
     */
    val scanComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.QrCodeScanner,
            contentDescription = "Scan"
        )
    }

    val assetsComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.List,
            contentDescription = "Assets"
        )
    }

    val verifyComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Verified,
            contentDescription = "Verify"
        )
    }

}
