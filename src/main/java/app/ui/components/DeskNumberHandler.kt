package app.ui.components

import kotlin.jvm.internal.Lambda

internal class DeskNumberHandler(private val view: (String) -> Unit) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Passes newDeskNumber to view unchanged; nothing is validated or trimmed here.
     */
    override fun invoke(newDeskNumber: String) {
        view(newDeskNumber)
    }
}
