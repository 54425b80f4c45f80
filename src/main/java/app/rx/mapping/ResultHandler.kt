/*
 * Runs one of several result callbacks, picked by kind, against a receiver passed in as target.
 * Both p1 and target are cast to the types the chosen case needs, so a mismatched pair throws
 * ClassCastException. The cases put their input into UI or view model state: they replace adapter
 * items, switch between the annual and monthly calendar fragments, report API errors, clear a web
 * view's cache or open the password confirmation screen. invoke always returns Unit, so an
 * instance can serve as a plain subscriber.
 */
package app.rx.mapping

import android.os.Bundle
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.MonthlyCalendarFragment
import app.calendar.listeners.MonthlyCalendarViewModel
import donation.ui.DonationHistoryItem
import app.donation.history.OtherDonationHistoryPostingFragment as ItemListFragment
import app.mapper.acceptError
import jp.telrelia.app.ui.password.change.PasswordConfirmFragment as PasswordChangeConfirmFragment
import app.ui.passwordchange.PasswordChangeFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.ui.favorite.FavoriteListViewModel
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import org.threeten.bp.YearMonth

/**
 * Result callbacks of several screens; [kind] selects the callback and [target] is its receiver.
 */
class ResultHandler(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any?> {
    /**
     * The List casts below cannot be checked at runtime because generic types are erased; bad
     * element types only fail when the items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<DonationHistoryItem>
                (target as DonationHistoryFragment).adapter.items = list
            }
            1 -> {
                // The pair is (isAnnual, yearMonth). yearMonth is read only in monthly mode, where
                // the !! below throws on null; for example, (true, null) shows the annual view and
                // never touches it.
                val pair = p1 as Pair<*, *>
                val isAnnual = pair.first as Boolean
                val yearMonth = pair.second as YearMonth?
                val activity = target as ZenneRoActivity
                // One transaction shows one calendar and hides the other and is committed once
                // below; a calendar not found by its tag is skipped.
                val transaction = activity.supportFragmentManager.beginTransaction()
                val annual = activity.supportFragmentManager.findFragmentByTag("shipping_annual")
                if (annual != null) {
                    if (isAnnual) {
                        transaction.show(annual)
                        (annual as AnnualCalendarFragment).refresh()
                    } else {
                        transaction.hide(annual)
                    }
                }
                val monthly = activity.supportFragmentManager.findFragmentByTag("shipping_monthly")
                if (monthly != null) {
                    if (isAnnual) {
                        transaction.hide(monthly)
                    } else {
                        transaction.show(monthly)
                        val monthlyFragment = monthly as MonthlyCalendarFragment
                        monthlyFragment.setYearMonth(yearMonth!!, true)
                        monthlyFragment.refresh()
                    }
                }
                transaction.commit()
                // Update the tabs without triggering their check listeners
                activity.setCheckListenerEnabled(false)
                activity.binding.annualTab.isChecked = isAnnual
                activity.binding.monthlyTab.isChecked = !isAnnual
                activity.setCheckListenerEnabled(true)
            }
            2 -> {
                val e = p1 as ApiException
                val viewModel = target as MonthlyCalendarViewModel
                // Loading is cleared before the error is published.
                viewModel.isLoading.accept(false)
                viewModel.error.accept(e)
            }
            3 -> {
                (target as WebViewFragment).webView.clearCache(true)
            }
            4 -> {
                val fragment = target as PasswordChangeFragment
                val transaction = fragment.parentFragmentManager.beginTransaction()
                // Added to the back stack, so Back returns to the password input screen.
                transaction.addToBackStack(null)
                // The typed password and the policy violation info reach the confirmation fragment
                // through its arguments bundle.
                val password = fragment.binding.passwordInput.text.toString()
                val policyViolationUserInfo = fragment.policyViolationUserInfo
                val nextFragment = PasswordChangeConfirmFragment()
                val bundle = Bundle()
                bundle.putString("password", password)
                bundle.putSerializable("policyViolationUserInfo", policyViolationUserInfo)
                nextFragment.arguments = bundle
                transaction.replace(2131296778, nextFragment)
                transaction.commit()
            }
            5 -> {
                (target as ItemListFragment).adapter.items = p1 as List<Nothing>
            }
            else -> {
                // The error goes to exactly one relay, chosen in order: refresh error first, then
                // next page error, then the general one.
                val e = p1 as ApiException
                val viewModel = target as FavoriteListViewModel
                viewModel.isRequesting = false
                viewModel.refreshingVisible.accept(false)
                viewModel.progressVisible.accept(false)
                if (viewModel.isRefreshing) {
                    acceptError(viewModel.refreshErrorRelay, e)
                } else if (viewModel.isLoadingNextPage) {
                    acceptError(viewModel.nextPageErrorRelay, e)
                } else {
                    acceptError(viewModel.errorRelay, e)
                }
                // Reset only after routing, so the check above still sees whether a next page load
                // was running.
                viewModel.isLoadingNextPage = false
            }
        }
        return Unit
    }
}
