/*
 * Pairs each coupon status code with a string resource id for display.
 */
package jp.telrelia.app.model.donationhistory

import jp.telrelia.app.R

enum class DonationHistoryCouponStatus(val status: Int, val id: Int) {
    UNUSED(1, R.string.donation_history_coupon_status_unused),
    USED(2, R.string.donation_history_coupon_status_used),
    EXPIRED(3, R.string.donation_history_coupon_status_expired),
    IN_PREPARATION(4, R.string.donation_history_coupon_status_in_preparation),
    ;

    companion object {
        /**
         * A null status or an unknown one, such as 5, gives null, so callers must handle a missing
         * label.
         */
        fun idOf(status: Int?): DonationHistoryCouponStatus? {
            return values().find { it.status == status }
        }
    }
}
