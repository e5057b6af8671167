/*
 * Zero-argument function that runs the wrapped sign-in action on each call.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

internal class ClickAction(private val signInAction: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        signInAction()
    }
}
