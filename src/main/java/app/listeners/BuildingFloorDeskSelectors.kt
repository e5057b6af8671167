/*
 * Lays out the building, floor and desk choice as three read-only fields, each with a button that
 * opens a drop-down of the caller's options. Picking an option closes its menu and reports the
 * option through the matching handler. Nothing is stored here, so the caller must pass the new
 * choice back as the selected value for the field to show it. The check button beside the desk
 * field starts verification.
 */
package app.listeners

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Three drop-downs (building, floor, desk), each choice passed to its handler, and a button that
 * runs verifyDeskReference for the chosen desk.
 */
@Composable
fun BuildingFloorDeskSelectors(
    buildingSel: String,
    buildingList: List<String>,
    title1: String,
    onBuildingSelectedChanged: (String) -> Unit,
    selectedFloor: String,
    floorList: List<String>,
    title2: String,
    onFloorSelectedChanged: (String) -> Unit,
    deskNumber: String,
    title3: String,
    deskNumberViewModel: List<String>,
    onNumberDeskChanged: (String) -> Unit,
    verifyDeskReference: () -> Unit,
    dropDownIcon: ImageVector
) {
    Column(Modifier.padding(start = 8.dp, end = 8.dp)) {
        SelectorField(title1, buildingSel, buildingList, onBuildingSelectedChanged, dropDownIcon)
        SelectorField(title2, selectedFloor, floorList, onFloorSelectedChanged, dropDownIcon)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the desk field whatever width the check button leaves.
            Box(Modifier.weight(1f)) {
                SelectorField(title3, deskNumber, deskNumberViewModel, onNumberDeskChanged, dropDownIcon)
            }
            // The click passes no value, so verifyDeskReference must read the chosen desk from the
            // caller's own state.
            IconButton(onClick = verifyDeskReference) {
                Icon(Icons.Filled.Check, "Verify $title3")
            }
        }
    }
}

@Composable
private fun SelectorField(
    label: String,
    selected: String,
    options: List<String>,
    onSelected: (String) -> Unit,
    icon: ImageVector
) {
    // remember keeps each field's menu state across recompositions, separately for each field, and
    // it starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // readOnly together with an empty onValueChange means keyboard input never changes the
        // value; only a menu pick does.
        OutlinedTextField(
            value = selected,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = {
                IconButton(onClick = { expanded = true }) { Icon(icon, "Choose $label") }
            },
            modifier = Modifier.fillMaxWidth()
        )
        // Tapping outside closes the menu, and an empty options list opens an empty menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Options are listed in the order they are given.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelected(option)
                }) {
                    Text(option)
                }
            }
        }
    }
}
