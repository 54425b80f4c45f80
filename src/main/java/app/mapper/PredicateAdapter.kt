/*
 * Lets a function act as an Rx Predicate: mode 0 casts it to CallbackDispatcher, other modes to
 * ResultSelector; a non-Boolean result makes the cast throw.
 */
package app.mapper

import app.callbacks5.CallbackDispatcher
import app.donation.ui.ResultSelector
import io.reactivex.functions.Predicate

class PredicateAdapter(val mode: Int, val function: Function1<*, *>) : Predicate<Any> {

    override fun test(value: Any): Boolean {
        val result = when (mode) {
            0 -> (function as CallbackDispatcher).invoke(value)
            else -> (function as ResultSelector).invoke(value)
        }
        return result as Boolean
    }
}
