// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl and CompletedContinuation, which the
// library copies in coroutine/ extend: only the members they use.
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class BaseContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract override val context: CoroutineContext

    open fun releaseIntercepted() {
    }

    /**
     * Gives only the class name, whereas Kotlin's version shows the suspension point's file and
     * line when debug metadata has them.
     */
    override fun toString(): String = "Continuation at " + javaClass.name
}

object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString() = "This continuation is already complete"
}
