// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl and CompletedContinuation, which the
// library copies in coroutine/ extend: only the members they use.
package coroutine

import ab.d_2
import ab.f_2

abstract class BaseContinuation(@JvmField val completion: d_2<Any?>?) : d_2<Any?> {
    abstract override val context: f_2

    open fun releaseIntercepted() {
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}

object CompletedContinuation : d_2<Any?> {
    override val context: f_2
        get() = error("This continuation is already complete")

    override fun toString() = "This continuation is already complete"
}
