/*
 * A controlled single-line input: the field shows value exactly as given and reports each edit
 * through onChange, so the caller must store the edit and pass it back. onScan and onCheck are
 * plain callbacks, and the caller decides how a scanned value reaches the field.
 */
package app.listeners

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A text field with a button that scans the value and a button that checks it.
 */
@Composable
fun InputWithCheck(
    value: String,
    label: String,
    onChange: (String) -> Unit,
    onScan: () -> Unit,
    onCheck: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the field take the width that the two buttons leave.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(label) },
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        // Content descriptions include the label; for example, the label "Asset tag" gives "Scan
        // Asset tag".
        IconButton(onClick = onScan) { Icon(Icons.Filled.QrCodeScanner, "Scan $label") }
        IconButton(onClick = onCheck) { Icon(Icons.Filled.Check, "Check $label") }
    }
}
