package app.ui

import y1.e_2
import y1.v_2
import y1.y_2

/** Configures semantics properties */
class SemanticsConfigurator(val state: StateHolder) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {
        // Assigns the delegated semantics property at index 3, then attaches the state action
        v_2.c.a(semantics, v_2.a[3], e_2())
        // Each invocation builds a new StateUpdater around the same held state.
        v_2.a(semantics, StateUpdater(state))
    }
}
