package coroutine

import ab.d_2
import ab.e_2
import ab.f_2

/**
 * Base class for continuation implementations that are (optionally) intercepted by the
 * interceptor of their context.
 */
public abstract class InterceptedContinuation : BaseContinuation {
    /**
     * Keeps the given context as it is, even when it differs from the completion's context.
     */
    public constructor(
        completion: d_2<Any?>?,
        context: f_2?
    ) : super(completion) {
        this.storedContext = context
    }

    /**
     * Takes the completion's context. A null completion leaves storedContext null, and reading
     * context then throws.
     */
    public constructor(completion: d_2<Any?>?) : this(completion, completion?.context)

    @JvmField
    public val storedContext: f_2?

    public override val context: f_2
        get() = storedContext!!

    @Transient
    @JvmField
    public var intercepted: d_2<Any?>? = null

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a separate wrapper is handed back to the interceptor. Nothing is released when
        // interception never happened or returned this continuation itself.
        if (intercepted != null && intercepted !== this) {
            context[e_2.a_2]!!.f(intercepted)
        }
        // Set even when nothing was released, so the field is never null after this call.
        this.intercepted = CompletedContinuation
    }
}
