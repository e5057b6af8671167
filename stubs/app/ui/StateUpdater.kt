// Stand-in for the semantics action that app.ui.SemanticsConfigurator builds from its state (the code does not show
// what the action does).
package app.ui

class StateUpdater(val state: StateHolder)
