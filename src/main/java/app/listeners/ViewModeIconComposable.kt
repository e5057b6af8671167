/*
 * Draws an icon for the current view mode, chosen from a shared boolean state.
 */
package app.listeners

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Topic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Reading multipleRows.value inside this composable makes the icon recompose whenever the state
 * changes.
 */
@Composable
fun ViewModeIconComposable(multipleRows: MutableState<Boolean>) {
    // True shows the Topic icon labelled "Single Row", and false shows List labelled "Multiple
    // Row".
    if (multipleRows.value) {
        Icon(
            imageVector = Icons.Filled.Topic,
            contentDescription = "Single Row"
        )
    } else {
        Icon(
            imageVector = Icons.Filled.List,
            contentDescription = "Multiple Row"
        )
    }
}
