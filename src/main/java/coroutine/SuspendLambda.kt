package coroutine

import kotlin.coroutines.Continuation
import ib.f_2
import ib.w_2

/**
 * Base class for suspendable lambdas.
 */
public abstract class SuspendLambda(
  /** The lambda arity. */
  @JvmField val arity: Int,
  completion: Continuation<Any?>?
) : InterceptedContinuation(completion), f_2<Any?> {

  final override fun s(): Int = arity

  /**
   * With no completion this is the lambda itself, so it prints as a lambda rather than a
   * continuation.
   */
  final override fun toString(): String =
    if (completion == null)
      w_2.a.a(this) // this is lambda
    else
      super.toString() // this is continuation
}
