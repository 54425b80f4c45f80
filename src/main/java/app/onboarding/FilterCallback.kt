/*
 * Adapts an ApiMapper held as Any into an RxJava Predicate: test casts obj to ApiMapper, applies
 * it to the item and casts the result to Boolean, throwing ClassCastException otherwise.
 */
package app.onboarding

import app.api.flow.ApiMapper
import io.reactivex.functions.Predicate

class FilterCallback(private val methodCallMode: Int, val obj: Any) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return when (methodCallMode) {
            0 -> {
                val falseMapper = obj as ApiMapper
                falseMapper.invoke(t) as Boolean
            }

            else -> {
                val trueMapper = obj as ApiMapper
                (trueMapper.invoke(t) as Boolean)
            }
        }
    }
}
