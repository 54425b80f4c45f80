/*
 * Wraps one of several receivers as an untyped callback: variants 0 to 3 dispatch an Action to an
 * ActionRelay, 4 pushes an ApiException into a PublishRelay, and any other value calls the
 * receiver as a function.
 */
package actions

import app.flux2.Action
import app.flux3.ActionRelay
import jp.telrelia.app.api.error.ApiException

class ActionDispatchErrorSwitch(val variant: Int, private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                // Returning Unit keeps the result uniform; only the fallback branch returns the
                // receiver's own value.
                Unit
            }
            1 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            2 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            3 -> {
                (receiver as ActionRelay).dispatch(p1 as Action)
                Unit
            }
            4 -> {
                (receiver as com.jakewharton.rxrelay2.PublishRelay<Any?>).accept(p1 as ApiException)
                Unit
            }
            else -> (receiver as (Any?) -> Any?).invoke(p1)
        }
    }
}
