package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for restricted suspension continuations.
 * It forbids any possible dispatch, choosing the empty coroutine context for any child continuation.
 */
abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
  final override val context: CoroutineContext get() = EmptyCoroutineContext

  init {
    // A null completion is accepted. Otherwise its context must be the very same empty-context
    // instance, or construction throws.
    require(completion == null || completion.context === EmptyCoroutineContext) {
      "Coroutines with restricted suspension must have EmptyCoroutineContext"
    }
  }
}
