/*
 * Works like ResponseMapper with a different set of cases: apply casts the stored function to the
 * type named by kind, runs it on p0 and, in most branches, casts the output. It covers seven
 * cases, kinds 0 to 5 plus any other value.
 */
package app.donationhistory

import app.api.ActionResult
import app.ui.ResultExtractor
import actions.OneStopAction
import actions.ResultToAccountFunction
import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion

/**
 * Both aliases name the same function type, so casts to them check only that the function is a
 * Function1, not its parameter or result types.
 */
private typealias FavoriteIdMapper = (Any?) -> Any?
private typealias ResponseValueMapper = (Any?) -> Any?

/** [kind] に応じた変換関数で値を変換する */
class ResponseMapperAlt(private val kind: Int, private val function: Function1<*, *>) : Function<Any, Any?> {
    override fun apply(p0: Any): Any? {
        return when (kind) {
            // Kind 0 returns the mapper's SetDonationHistoryList action without a result cast; the
            // cast of p0 to Result checks only the class, not its type arguments.
            0 -> {
                (function as DonationHistoryListMapper).invoke(p0 as app.result.Result<OtherDonationHistoryListResponseInterface, ApiException>)
            }
            1 -> {
                (function as FavoriteIdMapper).invoke(p0) as ActionResult.IdResult
            }
            2 -> {
                (function as ResponseValueMapper).invoke(p0) as OtherDonationHistoryRuleResponseInterface
            }
            // Kind 3 casts p0 to a Result of Any and Exception and requires the function's output
            // to be a SetOneStopMyNumberNameDivide action.
            3 -> {
                (function as ResultToAccountFunction).invoke(p0 as app.result.Result<Any, Exception>) as OneStopAction.SetOneStopMyNumberNameDivide
            }
            4 -> {
                (function as ResultExtractor).invoke(p0) as Pair<*, *>
            }
            5 -> {
                (function as ResponseValueMapper).invoke(p0) as SearchKeywordSuggestion
            }
            else -> {
                (function as ResponseValueMapper).invoke(p0) as String
            }
        }
    }
}
