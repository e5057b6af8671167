package app.ui.components

import kotlin.jvm.internal.Lambda

internal class FloorSetter(private val handler: (String) -> Unit) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Passes newFloor to handler unchanged; nothing is validated or trimmed here.
     */
    override fun invoke(newFloor: String) {
        handler(newFloor)
    }
}
