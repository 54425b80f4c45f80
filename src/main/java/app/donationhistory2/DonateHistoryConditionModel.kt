package app.donationhistory2

import jp.telrelia.app.api.donationhistory.DonateHistoryConditionApiResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/** The filter choices of a donate/history_condition answer; an answer without them fails. */
fun DonateHistoryConditionApiResponse.toModel(): DonationHistoryListFilteringConditionResponse =
    result?.detail ?: throw ApiUnknownError("no result")
