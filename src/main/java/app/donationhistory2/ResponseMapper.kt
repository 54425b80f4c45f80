/*
 * A function object whose kind, fixed at construction, chooses how an untyped value is cast or
 * unwrapped. A value of the wrong type fails with ClassCastException.
 */
package app.donationhistory2

import jp.telrelia.app.api.donationhistory.OtherDonationHistoryRuleApiResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.search.condition.DelivSelectDateSettingAPIResponse
import jp.telrelia.app.model.search.toSearchConditionItem
import search.suggestion.SuggestionResult

// Each kind selects one of several small response mappings.
class ResponseMapper(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (kind) {
            // Kinds 0 and 4 throw ApiUnknownError when any link of their nullable chain is null.
            0 -> (value as OtherDonationHistoryRuleApiResponse).result?.detail
                ?: throw ApiUnknownError("no result")
            1 -> value as Boolean
            2 -> value as Boolean
            3 -> value as Boolean
            4 -> (value as DelivSelectDateSettingAPIResponse).result?.detail
                ?.delivSelectItem
                ?.map { it.toSearchConditionItem() }
                ?: throw ApiUnknownError("no result")
            5 -> (value as SuggestionResult.SetKeywordSuggestionResult).result
            // Kind 6 turns a Long into its decimal text, so 42L becomes "42".
            6 -> (value as Long).toString()
            else -> value as Boolean
        }
}
