package coroutine

import kotlin.coroutines.Continuation
import ib.f_2
import ib.w_2

abstract class RestrictedSuspendLambda(
  completion: Continuation<Any?>?
) : RestrictedContinuation(completion), f_2<Any?> {
  /** The lambda arity. */
  @JvmField
  val arity: Int = 2

  /**
   * Always 2, matching the fixed arity field.
   */
  final override fun s(): Int = arity

  /**
   * Without a completion this object is still the lambda, not a running continuation.
   */
  final override fun toString(): String =
    if (completion == null)
      w_2.a.a(this) // this is lambda
    else
      super.toString() // this is continuation
}
