/*
 * Forwards each new desk number string, unchanged, to the wrapped handler function.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

internal class DeskNumberHandler(private val handler: (String) -> Unit) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newDeskNumber: String) {
        handler(newDeskNumber)
    }
}
