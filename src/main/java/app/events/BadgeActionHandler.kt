/*
 * Routes one incoming value to one of five AppStore updates, chosen by the kind fixed at
 * construction. Each branch casts the value to the type it expects, so a value of another type
 * throws ClassCastException instead of being skipped.
 */
package app.events

import app.donationhistory.DonationHistoryAction
import app.mapper.clearValue
import app.mapper.setValue
import app.review.action.ReviewListAction
import app.util.DisplayUtils
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.badge.BadgeResponseInterface
import brileto.TimestampApiState

/**
 * 受け取った結果を AppStore に反映するハンドラー。
 *
 * @property viewModel ViewModel
 * @property kind 処理の種類 0:バッジ 1:寄付履歴 2:API エラー 3:値のクリア それ以外:タイムスタンプ
 */
internal class BadgeActionHandler(val viewModel: AppStore, val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any): Unit {
        when (kind) {
            0 -> {
                // バッジレスポンスインターフェイス設定
                viewModel.badgeResponse().setValue(p1 as BadgeResponseInterface)
                // The flag is pushed only after the badge response has been set.
                viewModel.flagBool().accept(true)
            }
            1 -> {
                // The id from Loaded is used twice: it is stored in the pair and passed to the
                // CalendarFragment given to DisplayUtils.success.
                val (result, id) = p1 as DonationHistoryAction.Loaded
                viewModel.run {
                    val reset = donationOtherResult2()
                    reset.accept(result to id)
                    DisplayUtils.success(result, CalendarFragment(viewModel, id))
                }
            }
            2 -> {
                // API error
                viewModel.s0().setValue(p1 as Pair<ApiException, Boolean>)
                viewModel.enabledFlag().accept(true)
            }
            3 -> {
                // 値をクリア
                p1 as ReviewListAction.TotalCountReset
                viewModel.reviewListStatus().clearValue()
            }
            else -> {
                // タイムスタンプ
                viewModel.timestampResponse().accept((p1 as TimestampApiState.SetTimestamp).result)
            }
        }
        return Unit
    }

}
