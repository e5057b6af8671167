// Stand-ins for Kotlin's kotlin.jvm.internal.FunctionBase and Reflection.renderLambdaToString, which the library
// copies in coroutine/ implement and call: the served FunctionBase has its arity as a property, which those copies
// do not override, and the served renderer takes only its own FunctionBase.
package coroutine

interface FunctionBase<out R> {
    fun getArity(): Int
}

object Reflection {
    /**
     * Gives only the class name, not Kotlin's rendered lambda signature.
     */
    fun renderLambdaToString(lambda: Any): String = lambda.javaClass.name
}
