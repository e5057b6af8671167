/*
 * Coil Target type that TransitionApplier implementations deliver image results to.
 */
package app.transition

import coil.target.Target

interface TransitionTarget : Target
