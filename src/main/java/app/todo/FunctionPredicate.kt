/*
 * Adapts an untyped function to an RxJava Predicate by casting its result to Boolean.
 */
package app.todo

import io.reactivex.functions.Predicate

class FunctionPredicate(val kind: Int, val _function: (Any?) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean = _function.invoke(t) as Boolean
}
