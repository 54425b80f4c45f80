package app.functions

import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * Numbered error mapping for mapOnApiDetailError; kind 1 (the only one called): a validation error
 * of the manual donation form becomes DonationHistoryPostingValidationError built from the detail,
 * and any other inner error is passed on unwrapped.
 */
class ErrorTransformer(private val kind: Int) : (ApiStatusCodeError.ApiDetailError) -> Throwable {
    override fun invoke(e: ApiStatusCodeError.ApiDetailError): Throwable =
        if (e.error is ApiStatusCodeError.Validation) DonationHistoryPostingValidationError(e.detail) else e.error
}
