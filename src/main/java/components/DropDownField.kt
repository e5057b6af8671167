/*
 * Pairs a read-only OutlinedTextField with a DropdownMenu inside one Box, so the menu anchors to
 * the field. The open flag is remembered local state, but the value belongs to the caller. Picking
 * an item closes the menu and passes the item to onSelected. The field shows the item only once
 * the caller feeds it back as value.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A read-only text field that shows the selected value; its arrow opens the list of items, and
 * picking one hands it to onSelected.
 */
@Composable
fun DropDownField(
    modifier: Modifier,
    value: String,
    label: String,
    isError: Boolean,
    items: List<String>,
    onSelected: (String) -> Unit
) {
    // remember keeps the flag across recompositions. The flag starts closed, and only the arrow
    // opens it.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // onValueChange ignores input, so the arrow menu is the only way to change what the field
        // shows.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            isError = isError,
            label = { Text(label) },
            trailingIcon = {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = label)
                }
            }
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // With an empty items list, the menu opens with no entries.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onSelected(item)
                }) {
                    Text(item)
                }
            }
        }
    }
}
