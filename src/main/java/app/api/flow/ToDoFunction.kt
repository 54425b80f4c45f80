/*
 * Wraps a Kotlin function as an RxJava Function, and all type values apply f unchanged.
 */
package app.api.flow

import io.reactivex.functions.Function

class ToDoFunction(private val type: Int, private val f: (Any?) -> Any?) : Function<Any, Any?> {

    override fun apply(p1: Any): Any? = when (type) {
        0 -> f(p1)
        1 -> f(p1)
        2 -> f(p1)
        3 -> f(p1)
        4 -> f(p1)
        5 -> f(p1)
        else -> f(p1)
    }

}
