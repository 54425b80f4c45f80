/*
 * Applies either a badge response or one loaded page of the user's own reviews to AppStore,
 * depending on the kind fixed at construction. For badges, a stored ResetEvent is replaced by the
 * whole new response. Any other stored value instead has the new cart and favorite counts merged
 * into it through toBadgeResult. In either badge case, flagBool is then fed true. For reviews, the
 * raw result is published first, then the paging state is advanced, and DisplayUtils.success runs
 * last.
 */
package app.events

import app.calendar.listeners.ActionFunction
import app.mapper.valueOrNull as getValueOrNull
import app.mapper.RxUtils
import app.mapper.setValue
import com.gojuno.koptional.None as ResetEvent
import app.review.state.ReviewState as ReviewOwnAction
import app.util.DisplayUtils
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.badge.toBadgeResult
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

/**
 * バッジ数と自分のレビュー一覧の結果を AppStore に反映するハンドラー。
 *
 * @property viewModel ViewModel
 * @property kind 処理の種類 0:バッジ それ以外:自分のレビュー一覧
 */
internal class BadgeReviewHandler(val viewModel: AppStore, val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any): Unit {
        when (kind) {
            0 -> {
                val response = p1 as BadgeResponseInterface
                // バッジレスポンスインターフェイス設定
                viewModel.run {
                    // The reset case is detected by comparing the held value with ResetEvent, not
                    // by checking for an empty value.
                    val reset = badgeResponse().value == ResetEvent
                    val resultState = flagBool()
                    val badgeResponse = badgeResponse()
                    if (!reset) {
                        // 既存の値があればカート数とお気に入り数だけを更新する
                        badgeResponse().getValueOrNull()?.let { ctx ->
                            val cart = response.atokaraCart // カート数設定
                            val favorite = response.atokaraFavorite // お気に入り設定
                            ctx.toBadgeResult(
                                atokaraCart = cart,
                                atokaraFavorite = favorite
                            )?.let {
                                badgeResponse().setValue(it)
                            }
                        }
                        // If getValueOrNull or toBadgeResult gives null, the badge response stays
                        // as it was, but the flag is still set true.
                        resultState.accept(true)
                    } else {
                        // After a reset, nothing is merged and the incoming response is stored as
                        // it is.
                        badgeResponse().setValue(response)
                        resultState.accept(true)
                    }
                }
            }
            else -> {
                // 自分のレビュー一覧の結果を反映
                val (result, pageRequest) = p1 as ReviewOwnAction.Loaded
                viewModel.run {
                    val reset = reviewOwnResult()
                    // The raw result is published before the paging state is touched, so its
                    // subscribers get it even when newValueFrom returns null.
                    reset.accept(result)
                    // Paging starts from an empty one when none is held (after a reset) and advances when newValueFrom
                    // gives a result.
                    (RxUtils.currentValue(reviewPaging()) as ReviewOwnProductItemListPaging? ?: ReviewOwnProductItemListPaging()).also { paging ->
                        paging.newValueFrom(result, pageRequest)?.let {
                            reviewPaging().setValue(it)
                        }
                    }
                    // This runs only after both reviewOwnResult and any paging update are done.
                    DisplayUtils.success(result, ActionFunction(7, viewModel))
                }
            }
        }
        return Unit
    }
}
