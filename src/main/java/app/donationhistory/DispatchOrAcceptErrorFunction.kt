/*
 * Routes one untyped value to one of two sinks chosen at construction: an ActionRelay's dispatch,
 * or accept on a PublishRelay of ApiException.
 */
package app.donationhistory

import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import app.flux3.ActionRelay

/** [kind] が 0〜2 ならアクションを発行し、それ以外はエラーを受け渡す */
class DispatchOrAcceptErrorFunction(private val kind: Int, private val receiver: Any) : (Any) -> Unit {
    override fun invoke(p0: Any): Unit {
        // The caller must pair kind with a matching receiver and value, because both are cast
        // before use; for example kind 3 with an ActionRelay receiver throws ClassCastException.
        when (kind) {
            0 -> {
                val z = p0 as Action
                (receiver as ActionRelay).dispatch(z)
            }
            1 -> {
                val z = p0 as Action
                (receiver as ActionRelay).dispatch(z)
            }
            2 -> {
                val z = p0 as Action
                (receiver as ActionRelay).dispatch(z)
            }
            else -> {
                val z = p0 as ApiException
                (receiver as com.jakewharton.rxrelay2.PublishRelay<ApiException>).accept(z)
            }
        }
        return Unit
    }
}
