/*
 * Forwards to DropDownField with a default Modifier and no error state. The field shows
 * selectedValue and calls onItemPicked with the chosen item.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A drop-down choice among items (the same field as DropDownField).
 */
@Composable
fun ComboBox(selectedValue: String, label: String, items: List<String>, onItemPicked: (String) -> Unit) {
    DropDownField(Modifier, selectedValue, label, false, items, onItemPicked)
}
