/*
 * Wraps a Kotlin function as an RxJava Function, with caseId choosing which function type the
 * delegate is cast to before it is called with the input.
 */
package app.functions

import app.belrora.ClickActionCallback
import app.belrora.BelroRaCallback
import app.ui.home.ValueExtractor
import app.cache2.RatingIncrementer
import io.reactivex.functions.Function

class FunctionAdapter(
    private val caseId: Int,
    private val delegate: (Any?) -> Any?,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when(caseId) {
        0 -> (delegate as ClickActionCallback).invoke(t)
        // The input is cast to Int first, so any other value throws ClassCastException.
        1 -> (delegate as RatingIncrementer).invoke(t as Int)
        // Cases 2, 3, 5 and 7 and all unlisted ids, such as 4, use the ValueExtractor path.
        2 -> (delegate as ValueExtractor).invoke(t)
        3 -> (delegate as ValueExtractor).invoke(t)
        5 -> (delegate as ValueExtractor).invoke(t)
        6 -> (delegate as BelroRaCallback).invoke(t)
        7 -> (delegate as ValueExtractor).invoke(t)
        else -> (delegate as ValueExtractor).invoke(t)
    }
}
