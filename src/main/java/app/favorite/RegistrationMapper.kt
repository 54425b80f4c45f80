/*
 * Uses the same kind-plus-delegate dispatch as OneStopMapper, but over a different set of delegate
 * types; FavoriteRepository uses it to map favorites list responses.
 */
package app.favorite

import actions.ResultToRequestResultFunction
import app.callbacks6.ResponseMapper
import app.home.calendar.ToMonthlyCalendarsAction
import io.reactivex.functions.Function
import jp.telrelia.app.api.favorite.FavoriteApiResponse
import brileto.SetTimestampFactory
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.timestamp.TimestampApiResponse

// Adapts one of several wrapped functions to an RxJava Function; [kind] selects which one.
class RegistrationMapper(val kind: Int,
                         val delegate: Function1<*, *>): Function<Any, Any?> {
    /**
     * The generic Result casts are unchecked, so only the class is verified, not its type
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any) : Any? {
        // Kind 0 casts the input to FavoriteApiResponse, and kinds 2 and 3 both go to
        // ResponseMapper. Every value above 4, and any negative one, falls through to
        // SetTimestampFactory.
        return when(kind) {
            0 -> (delegate as FavoriteListMapper).invoke(t as FavoriteApiResponse)
            1 -> (delegate as ResultToRequestResultFunction).invoke(t as Result<Any, Exception>)
            2 -> (delegate as ResponseMapper).invoke(t)
            3 -> (delegate as ResponseMapper).invoke(t)
            4 -> (delegate as ToMonthlyCalendarsAction).invoke(t)
            else -> (delegate as SetTimestampFactory).invoke(t as Result<TimestampApiResponse, ApiException>)
        }
    }
}
