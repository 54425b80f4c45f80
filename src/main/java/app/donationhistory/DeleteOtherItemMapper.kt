/*
 * Pairs each delete API result, success or ApiException failure, with the orderId given at
 * construction, so the action tells which history item the outcome belongs to.
 */
package app.donationhistory

import jp.telrelia.app.api.error.ApiException

/**
 *【機能】
 *  その他寄附履歴削除のAPI実行結果をアクションへ変換する
 *
 **/
class DeleteOtherItemMapper constructor(private val orderId: Long) : (app.result.Result<Unit, ApiException>) -> DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult {
    override fun invoke(result: app.result.Result<Unit, ApiException>): DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult {
        return DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult(result, orderId)
    }
}
