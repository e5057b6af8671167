// Stand-ins under the names R8 gave Kotlin's kotlin.jvm.internal.FunctionBase (f_2, s = arity) and Reflection
// (w_2.a.a = renderLambdaToString) in the build that the library copies in coroutine/ were taken from.
package ib

interface f_2<out R> {
    fun s(): Int
}

class w_2 {
    companion object {
        @JvmField
        val a = Renderer()
    }

    class Renderer {
        fun a(lambda: Any): String = lambda.javaClass.name
    }
}
