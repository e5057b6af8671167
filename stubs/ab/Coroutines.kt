// Stand-ins under the names R8 gave Kotlin's coroutine types in the build that the library copies in coroutine/ were
// taken from: d_2 = kotlin.coroutines.Continuation, f_2 = CoroutineContext, e_2 = ContinuationInterceptor (e_2.a_2
// its key, f = releaseInterceptedContinuation), g_2 = EmptyCoroutineContext. Only the members those copies use; the
// app's coroutines are the served kotlin and kotlinx ones.
package ab

interface d_2<in T> {
    val context: f_2
}

interface f_2 {
    operator fun get(key: e_2.a_2): e_2?
}

interface e_2 {
    fun f(continuation: d_2<*>)

    object a_2
}

object g_2 : f_2 {
    override fun get(key: e_2.a_2): e_2? = null
}
