/*
 * Zero-argument function that runs the wrapped back action on each call.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

class CancelAction(private val backAction: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        backAction()
    }
}
