package coroutine

import kotlin.coroutines.Continuation

/**
 * Base class for suspendable lambdas.
 */
public abstract class SuspendLambda(
  /** The lambda arity. */
  @JvmField val arity: Int,
  completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {

  final override fun getArity(): Int = arity

  /**
   * With no completion this is the lambda itself, so it prints as a lambda rather than a
   * continuation.
   */
  final override fun toString(): String =
    if (completion == null)
      Reflection.renderLambdaToString(this) // this is lambda
    else
      super.toString() // this is continuation
}
