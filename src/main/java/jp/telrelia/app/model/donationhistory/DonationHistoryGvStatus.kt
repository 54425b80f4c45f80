/*
 * Pairs each status code, 0 to 3 or 9, with a string resource id for display.
 */
package jp.telrelia.app.model.donationhistory

import jp.telrelia.app.R

enum class DonationHistoryGvStatus(val status: Int, val resId: Int) {
    WAITING_PAYMENT(0, R.string.donation_history_gv_status_waiting_payment),
    WAITING_APPLY(1, R.string.donation_history_gv_status_waiting_apply),
    IN_PROCESS(2, R.string.donation_history_gv_status_in_process),
    GRANTED(3, R.string.donation_history_gv_status_granted),
    NOT_SUBJECT(9, R.string.donation_history_gv_status_not_subject),
    ;

    companion object {
        /**
         * A null code or an unlisted one, such as 4 through 8, gives null rather than a fallback
         * constant.
         */
        fun statusOf(status: Int?): DonationHistoryGvStatus? {
            return DonationHistoryGvStatus.values().find { it.status == status }
        }
    }
}
