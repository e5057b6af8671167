/*
 * Forwards to DropDownField with a default Modifier and isError false. It differs from ComboBox
 * only in its parameter names.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A labelled drop-down choice (the same field as DropDownField).
 */
@Composable
fun DropdownField(selected: String, label: String, options: List<String>, onSelected: (String) -> Unit) {
    DropDownField(Modifier, selected, label, false, options, onSelected)
}
