// Stand-in for the state that app.ui.SemanticsConfigurator hands to its semantics action (the code does not show its
// origin or members).
package app.ui

class StateHolder
