/*
 * Defines the two donation history list actions: one clears the list, the other applies a list API
 * result together with whether it came from paging.
 */
package app.donationhistory

import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface

/**
 *【機能】
 *  寄附履歴一覧のアクション
 *
 */
sealed class DonationHistoryListAction : Action {

    object ResetDonationHistoryList : DonationHistoryListAction()

    /**
     *【機能】
     *  寄附履歴一覧の呼出APIの実行結果を適用する
     *
     */
    data class SetDonationHistoryList(
        val result: app.result.Result<OtherDonationHistoryListResponseInterface, ApiException>, val isPaging: Boolean
    ) : DonationHistoryListAction()
}
