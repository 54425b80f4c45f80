/*
 * An RxJava Function that forwards a value to a wrapped function and casts the output. Here kind
 * chooses both the type the wrapped function must have and the type of the result. A kind paired
 * with the wrong function only shows up when apply runs, as a ClassCastException.
 */
package app.home.ui

import app.callbacks3.BannerItem
import app.callbacks3.MultiMapFunction
import app.callbacks6.ActionInvoker
import app.functions.ResponseMapper
import app.result.Result
import app.search.result.HistoryResultFactoryB
import app.search.result.SearchResultState
import io.reactivex.functions.Function
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import search.suggestion.SetKeywordSuggestionResultConstructor
import search.suggestion.SuggestionResult

class MappingFunction(private val kind: Int, private val mapper: Function1<Any,Any?>) : Function<Any, Any?> {

    override fun apply(value: Any): Any? {
        val key = kind
        // Kinds 0, 1, 4 and 6 all expect a ResponseMapper and differ only in how the result is
        // cast; kind 6, for example, must get a BannerItem back. Because of erasure, generic casts
        // such as the List in kind 2 check only the outer type.
        return when (key) {
            0 -> {
                val function = mapper as ResponseMapper
                function.invoke(value) as Boolean
            }
            1 -> {
                val function = mapper as ResponseMapper
                function.invoke(value) as OtherDonationHistoryListResponseInterface
            }
            2 -> {
                (mapper as HistoryResultFactoryB).invoke(value as List<jp.telrelia.app.model.search.condition.SearchHistory>) as SearchResultState.HistoryResult
            }
            3 -> {
                (mapper as SetKeywordSuggestionResultConstructor).invoke(value as jp.telrelia.app.model.search.condition.SearchKeywordSuggestion) as SuggestionResult.SetKeywordSuggestionResult
            }
            4 -> {
                val function = mapper as ResponseMapper
                function.invoke(value) as BadgeResponseInterface
            }
            5 -> {
                (mapper as MultiMapFunction).invoke(value) as Result<*, *>
            }
            6 -> {
                (mapper as ResponseMapper).invoke(value) as BannerItem
            }
            else -> {
                (mapper as ActionInvoker).invoke(value) as Set<*>
            }
        }
    }

}
