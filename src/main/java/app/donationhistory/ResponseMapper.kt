/*
 * Adapts a stored Kotlin function to an RxJava Function so one class can act as a map step for
 * several response types. The kind set at construction decides which function type the stored
 * function is cast to, and which type its output is cast to before apply returns it.
 */
package app.donationhistory

import app.api.ActionResult
import app.api.mapper.ResultTransformer
import app.dispatch.ResultConverter as FavoritePageItemMapper
import app.rx.mapping.ValueMapper
import io.reactivex.functions.Function
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface

/** [kind] に応じた変換関数で値を変換する */
class ResponseMapper(private val kind: Int, private val function: Function1<*, *>) : Function<Any, Any?> {
    override fun apply(p0: Any): Any? {
        // A kind that does not match the stored function throws ClassCastException, and each
        // result cast also checks the output; for example, kind 2 requires the transformer to
        // return a Boolean.
        return when (kind) {
            0 -> {
                (function as app.callbacks6.ResponseMapper2).invoke(p0) as FilteringConditionAction.SetGettingConditionResult
            }
            1 -> {
                (function as ResultTransformer).invoke(p0) as ActionResult
            }
            2 -> {
                (function as ResultTransformer).invoke(p0) as Boolean
            }
            3 -> {
                (function as ResultTransformer).invoke(p0) as OneStopTermResponseInterface
            }
            4 -> {
                (function as ResultTransformer).invoke(p0) as EldeZaResponseInterface
            }
            5 -> {
                (function as ValueMapper).invoke(p0) as BadgeResponseInterface
            }
            // Kind 6 runs the transformer only for its effects; its output is discarded and apply
            // returns null.
            6 -> {
                (function as ResultTransformer).invoke(p0)
                null
            }
            else -> {
                (function as FavoritePageItemMapper).invoke(p0) as FavoritePageItem
            }
        }
    }
}
