package coroutine

import kotlin.coroutines.Continuation

abstract class RestrictedSuspendLambda(
  completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {
  /** The lambda arity. */
  @JvmField
  val arity: Int = 2

  /**
   * Always 2, matching the fixed arity field.
   */
  final override fun getArity(): Int = arity

  /**
   * Without a completion this object is still the lambda, not a running continuation.
   */
  final override fun toString(): String =
    if (completion == null)
      Reflection.renderLambdaToString(this) // this is lambda
    else
      super.toString() // this is continuation
}
