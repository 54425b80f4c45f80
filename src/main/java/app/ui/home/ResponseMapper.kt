/*
 * Applies map, then casts its result to the type picked by mode. Mode 3 and every unlisted mode
 * both expect a Result. A result of any other type throws ClassCastException.
 */
package app.ui.home

import app.result.Result
import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.home.HomeResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

class ResponseMapper(private val mode: Int, private val map: (Any?) -> Any?) : Function<Any, Any> {

      override fun apply(value: Any): Any =
        when (mode) {
            0 -> {
                // Mode 0 expects an Int, and a null result fails the cast too, since every cast is
                // to a non-null type.
                map(value) as Int
            }
            1 -> map(value) as EldeZaIndexResponseInterface
            2 -> map(value) as SearchKeywordSuggestion
            3 -> map(value) as Result<*, *>
            4 -> map(value) as HomeResponseInterface
            5 -> map(value) as ApiException
            else -> {
                map(value) as Result<*, *>
            }
        }
}
