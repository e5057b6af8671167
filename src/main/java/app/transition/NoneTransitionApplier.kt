/*
 * Applies a Coil image result to a TransitionTarget with no animation, handing the success or
 * error drawable straight to the matching callback.
 */
package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

object NoneTransitionApplier : TransitionApplier {

    override fun apply(target: TransitionTarget, result: ImageResult) {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}
