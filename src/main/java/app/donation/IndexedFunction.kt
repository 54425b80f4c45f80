/*
 * Adapts a Kotlin function to an RxJava Function, with kind deciding how the delegate and the
 * input are cast before the call.
 */
package app.donation

import actions.ResultToRequestFunction
import io.reactivex.functions.Function

class IndexedFunction<T1 : Any, T2 : Any>(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Function<T1, T2> {
    override fun apply(pT: T1): T2 {
        when (kind) {
            0 -> return ((delegate as IndexedMapper).invoke(pT)) as T2
            1 -> return ((delegate as IndexedMapper).invoke(pT)) as T2
            // Only kind 2 expects a ResultToRequestFunction and an app Result input. Every other
            // kind expects an IndexedMapper, so a mismatched pair fails with ClassCastException.
            2 -> return ((delegate as ResultToRequestFunction).invoke(pT as app.result.Result<Any, Exception>)) as T2
            3 -> return ((delegate as IndexedMapper).invoke(pT)) as T2
            4 -> return ((delegate as IndexedMapper).invoke(pT)) as T2
            else -> return ((delegate as IndexedMapper).invoke(pT)) as T2
        }
    }

}
