package app.listeners

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/**
 * Icon composables for the Scan, Assets and Verify items
 */
object ComposableSingletons3 {

    /**
     * Each icon lambda is created once and the same instance is reused on every recomposition.
     */
    val scanComposable: @Composable () -> Unit = {
        Icon(
            imageVector = j0.j_2.a(),
            contentDescription = "Scan"
        )
    }

    val assetsComposable: @Composable () -> Unit = {
        Icon(
            imageVector = j0.k_2.d(),
            contentDescription = "Assets"
        )
    }

    val verifyComposable: @Composable () -> Unit = {
        Icon(
            imageVector = c1.z_2.d(),
            contentDescription = "Verify"
        )
    }

}
