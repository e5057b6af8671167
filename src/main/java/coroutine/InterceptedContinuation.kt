/*
 * Holds a coroutine context for a continuation, either given directly or taken from the
 * completion. It caches an intercepted continuation and hands it back to the context's interceptor
 * when released.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class for continuation implementations that are (optionally) intercepted by the
 * interceptor of their context.
 */
public abstract class InterceptedContinuation : BaseContinuation {
    public constructor(
        completion: Continuation<Any?>?,
        context: CoroutineContext?
    ) : super(completion) {
        this.storedContext = context
    }

    /**
     * With a null completion the stored context is null, and reading context then throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @JvmField
    public val storedContext: CoroutineContext?

    public override val context: CoroutineContext
        get() = storedContext!!

    @Transient
    @JvmField
    public var intercepted: Continuation<Any?>? = null

    /**
     * Hands the cached continuation to the context's interceptor unless nothing was cached or it
     * is this object. It then marks the cache with CompletedContinuation.
     */
    public override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
