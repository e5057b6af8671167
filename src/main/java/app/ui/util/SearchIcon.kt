package app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The search icon of the search fields. ModifierUtilsKt.getSearchIcon is a copy of the icons library's
 * Filled.Search builder; the Compose screens take the served icon itself.
 */
fun getSearchIcon(): ImageVector = Icons.Filled.Search
