/*
 * Zero-argument function that runs the wrapped result callback on each call.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

internal class DismissAction(private val onResult: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onResult()
    }
}
