package coroutine

import ab.d_2
import ab.f_2
import ab.g_2

/**
 * Base class for restricted suspension continuations.
 * It forbids any possible dispatch, choosing the empty coroutine context for any child continuation.
 */
abstract class RestrictedContinuation(completion: d_2<Any?>?) : BaseContinuation(completion) {
  final override val context: f_2 get() = g_2

  init {
    // A null completion is accepted. Otherwise its context must be the very same empty-context
    // instance, or construction throws.
    require(completion == null || completion.context === g_2) {
      "Coroutines with restricted suspension must have EmptyCoroutineContext"
    }
  }
}
