/*
 * Receives fragment results and predicate checks for several screens. As a Predicate it hands each
 * value to target as a function. As a result listener, kind 0 acts on the search map's choice
 * sheet, and every other kind handles a one-stop error result on OneStopActivity. Kind 0 reads the
 * area that ActionHandler's kind 0 stored on the fragment. Its choice indexes follow the list that
 * handler built, where index 1 means shop detail only when the area has detailFlg set.
 */
package app.searchmap

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.dialog.ResultCallback
import app.onestop.apply.OneStopLoadingFragment
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.confirm.ConfirmFragment
import app.onestop.error.OneStopErrorType
import app.meltaren.MeltaRenFragment
import app.search.ui.SearchResultFragment
import app.shopdetail.ShopDetailBottomSheetFragment
import io.reactivex.functions.Predicate
import jp.telrelia.app.R
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.onestop.OneStopActivity

internal class ResultDispatcher(private val kind: Int, private val target: Any) :
    FragmentResultListener, Predicate<Any> {
    /**
     * Every kind casts target to (Any) -> Boolean and returns its answer for t.
     */
    override fun test(t: Any) = when (kind) {
        1 -> (target as (Any) -> Boolean)(t)
        3 -> (target as (Any) -> Boolean)(t)
        else -> (target as (Any) -> Boolean)(t)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as SearchMapFragment
                // 0: search results for the selected area, 1: shop detail
                when (result.getInt("index_of_choice")) {
                    0 -> {
                        if (result.containsKey("index_of_choice")
                            && result.getInt("index_of_choice") == 0
                        ) {
                            // With no stored area, the id text becomes "null" and the name becomes
                            // null.
                            val id = SearchConditionId(
                                fragment.searchCondition?.conditionID.toString(),
                                fragment.searchCondition?.name
                            )
                            // The keyword comes from the fragment's view model, and the shop list
                            // holds just this area. The condition returned by formatKeyword is the
                            // one handed on.
                            val searchCondition = SearchCondition(
                                keyword = fragment.viewModel.keyword,
                                shopId = listOf(id)
                            ).formatKeyword()
                            // The results screen gets the condition as a Serializable. It is
                            // passed on only when the host activity is a ResultCallback; otherwise
                            // nothing happens.
                            val searchResultFragment = SearchResultFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("searchedCondition", searchCondition)
                                }
                            }
                            (fragment.activity as? ResultCallback)?.onSelected(searchResultFragment)
                        }
                    }
                    1 -> {
                        val selected = fragment.searchCondition
                        // With detailFlg false the sheet had only two choices, so index 1 was the
                        // last resource and not detail. The flag check keeps that choice from
                        // opening a shop sheet.
                        if (selected != null && selected.detailFlg) {
                            val shopId = fragment.searchCondition!!.conditionID.toLong()
                            ShopDetailBottomSheetFragment().apply {
                                arguments = Bundle().apply { putLong("shop_id", shopId) }
                            }.show(fragment.childFragmentManager, null)
                        }
                    }
                }
            }
            else -> {
                // as? turns a missing or other-typed value into null, and in that case nothing
                // happens.
                val errorType = result.getSerializable("error_type") as? OneStopErrorType
                if (errorType != null) {
                    val activity = target as OneStopActivity
                    when (errorType) {
                        // The first two groups clear ninshoManager before cancelling, while the
                        // long list below only cancels.
                        OneStopErrorType.ErrorGroup19,
                        OneStopErrorType.ErrorGroup10000010 -> {
                            activity.viewModel.ninshoManager.clear()
                            activity.onCancelled()
                        }
                        OneStopErrorType.ErrorGroup20021010,
                        OneStopErrorType.ErrorGroup30025010,
                        OneStopErrorType.ErrorGroup20021020,
                        OneStopErrorType.ErrorGroup30025020,
                        OneStopErrorType.ErrorGroupAeAw,
                        OneStopErrorType.ErrorGroup10And14,
                        OneStopErrorType.ErrorGroup11,
                        OneStopErrorType.ErrorGroup10099020,
                        OneStopErrorType.ErrorGroupOther,
                        OneStopErrorType.ErrorGroupEmpty,
                        OneStopErrorType.ErrorGroupNone,
                        OneStopErrorType.ErrorGroup10099030 -> {
                            activity.onCancelled()
                        }
                        OneStopErrorType.ErrorGroupAe04 -> {
                            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                            // MainActivity and hands this intent to that instance instead of
                            // making a new one. The extras ask for a return to home and carry the
                            // badge text. This activity is not finished here.
                            val intent = Intent(activity, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("EXTRA_GO_BACK_TO_HOME", true)
                            activity.startActivity(
                                intent.putExtra("EXTRA_GO_BACK_WITH_UPDATING_BADGE", activity.badgeText)
                            )
                        }
                        is OneStopErrorType.TicketPersonalNumberFail,
                        is OneStopErrorType.ElectronicPersonalNumberFail,
                        is OneStopErrorType.TicketElectronicPersonalNumberFail,
                        OneStopErrorType.ErrorGroupAw04,
                        OneStopErrorType.ErrorGroupAe01 -> {
                            // ninshoManager is cleared before MeltaRenFragment replaces the
                            // current step.
                            activity.viewModel.ninshoManager.clear()
                            activity.replaceFragment(MeltaRenFragment())
                        }
                        is OneStopErrorType.ErrorGroupAw01 -> {
                            activity.viewModel.ninshoManager.clear()
                            // The retry screen depends on what fills the step container: a scan screen
                            // restarts the scan, a loading screen returns to confirm. Any other
                            // fragment only gets the reset.
                            when (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                                is OneStopCardScanFragment -> {
                                    activity.replaceFragment(OneStopCardScanFragment())
                                }
                                is OneStopLoadingFragment -> {
                                    activity.replaceFragment(ConfirmFragment())
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
