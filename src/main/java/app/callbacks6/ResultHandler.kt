/*
 * Dispatches one value to one of eight handlers selected by caseId (0–6, with any other value
 * going to case 7), in the same style as ActionHandler2. The handlers toggle progress and refresh
 * indicators, wipe local auth state after logout, show API error dialogs or the one-stop error
 * screen, and sync toolbar state. Each handler casts the value and the target, so caseId and
 * target must be paired correctly. Every handler returns Unit, even though invoke is typed Any?.
 */
package app.callbacks6

import android.view.View
import app.dialog.DialogUtils
import app.onestop.cardscan.CardScanFragment
import app.onestop.error.OneStopErrorType
import androidx.lifecycle.ViewModelProvider
import app.onestop.cardscan.NinshoApplyViewModel
import app.onestop2.LoadingState
import app.repo.auth.ApiResultDispatcher
import jp.telrelia.app.util.Preference
import app.reviewhistory.ReviewHistoryFragment
import app.search.ui.SearchResultFragment
import app.ui.fragment.OneStopOrderFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity

class ResultHandler(
    private val caseId: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    /**
     * For example, BaseSearchFragment builds ResultHandler(0, this) for its loading stream, and
     * caseId 9 would go to invokeFn7.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> invokeFn0(value)
            1 -> invokeFn1(value)
            2 -> invokeFn2(value)
            3 -> invokeFn3(value)
            4 -> invokeFn4(value)
            5 -> invokeFn5(value)
            6 -> invokeFn6(value)
            else -> invokeFn7(value)
        }
    }

    /**
     * true gives VISIBLE and false gives INVISIBLE, so the bar keeps its layout space while
     * hidden.
     */
    private fun invokeFn0(value: Any?): Any {
        val show = value as Boolean
        (target as BaseSearchFragment).binding.progressBar.visibility =
            if (!show) View.INVISIBLE else View.VISIBLE
        return Unit
    }

    /**
     * Any search response stops the pull-to-refresh animation; the response itself is not read.
     */
    private fun invokeFn1(value: Any?): Any? {
        val it = value as ProductSearchResponseInterface
        (target as SearchResultFragment).binding.swipeRefreshLayout.isRefreshing = false
        return Unit
    }

    /**
     * The logout's end, success (null) or error, wipes all local auth state: user, token, session, the push flag.
     * apply() writes the preference removal asynchronously.
     */
    private fun invokeFn2(value: Any?): Any? {
        val it = value as Throwable?
        val repository = target as ApiResultDispatcher
        val userStore = repository.repository
        userStore.clearCustomerId()
        Preference.appToken = null
        Preference.refreshToken = null
        Preference.sessionId = null
        repository.resolver.sharedPreferences.edit().remove("isPushNotification").apply()
        return Unit
    }

    /**
     * Shows the API error in ReviewHistoryFragment's child fragment manager.
     */
    private fun invokeFn3(value: Any?): Any? {
        val apiException = value as ApiException
        DialogUtils.showApiError(apiException, (target as ReviewHistoryFragment).childFragmentManager)
        return Unit
    }

    /**
     * If the binding exists, it is invalidated and rebound immediately. The apply-param flag is
     * set on the fragment-scoped NinshoApplyViewModel even when the binding is null.
     */
    private fun invokeFn4(value: Any?): Any? {
        val it = value as OneStopNinshoApplyParamInterface
        val fragment = target as CardScanFragment
        fragment.binding?.apply {
            invalidateAll()
            executePendingBindings()
        }
        ViewModelProvider(fragment)[NinshoApplyViewModel::class.java].setApplyParamLoaded(true)
        return Unit
    }

    /**
     * A Maintenance error maps to ErrorGroupAe04 with its subcode as text, for example subcode 3
     * gives showError(ErrorGroupAe04, "3"), or null if there is no subcode. Any other ApiException
     * maps to ErrorGroupAeAw with a null subcode.
     */
    private fun invokeFn5(value: Any?): Any {
        val throwable = value as ApiException
        val subCode = when (throwable) {
            is ApiStatusCodeError.Maintenance -> throwable.subcode?.toString()
            else -> null
        }
        (target as LoadingState).showError(
            when (throwable) {
                is ApiStatusCodeError.Maintenance -> OneStopErrorType.ErrorGroupAe04
                else -> OneStopErrorType.ErrorGroupAeAw
            },
            subCode
        )
        return Unit
    }

    /**
     * Shows the API error in OneStopOrderFragment's child fragment manager.
     */
    private fun invokeFn6(value: Any?): Any? {
        val apiException = value as ApiException
        DialogUtils.showApiError(apiException, (target as OneStopOrderFragment).childFragmentManager)
        return Unit
    }

    /**
     * true selects toolbar2 and hides the up arrow; false deselects it and shows the arrow.
     * executePendingBindings applies the selection at once instead of on the next frame.
     */
    private fun invokeFn7(value: Any?): Any {
        val toolbarSearchEnabled = value as Boolean
        val activity = target as DonationHistoryTelreliaFilteringActivity
        activity.getBinding().toolbar2.setSelected(toolbarSearchEnabled)
        activity.getBinding().executePendingBindings()
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(!toolbarSearchEnabled)
        return Unit
    }
}
