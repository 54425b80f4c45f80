/*
 * Wraps each list API result, success or ApiException, into a SetDonationHistoryList action with
 * the isPaging flag fixed at construction, so one mapper instance serves either a first load or a
 * page request.
 */
package app.donationhistory

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface

/**
 *【機能】
 *  寄付リストの結果をアクションへ変換する
 *
 **/
class DonationHistoryListMapper constructor(private val isPaging: Boolean) : (app.result.Result<OtherDonationHistoryListResponseInterface, ApiException>) -> DonationHistoryListAction.SetDonationHistoryList {
    override fun invoke(result: app.result.Result<OtherDonationHistoryListResponseInterface, ApiException>): DonationHistoryListAction.SetDonationHistoryList {
        return DonationHistoryListAction.SetDonationHistoryList(result, isPaging)
    }
}
