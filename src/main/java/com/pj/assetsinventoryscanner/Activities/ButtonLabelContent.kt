/*
 * Draws a button label from a plain Ref; writing the Ref does not by itself trigger recomposition.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

@Composable
fun RowScope.drawButtonLabel(label: Ref.ObjectRef<String>) {
    Text(label.element)
}
