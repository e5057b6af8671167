/*
 * Contract for putting a finished Coil image result onto a TransitionTarget.
 */
package app.transition

import coil.request.ImageResult

interface TransitionApplier {
    fun apply(target: TransitionTarget, result: ImageResult)
}
