/*
 * Routes one callback shape to one of several unrelated handlers. Each instance is built with an
 * integer kind and an untyped target, and each invoke casts both its argument and the target to
 * the types that kind expects, then runs that branch. Most branches update UI or view-model state
 * and return Unit. Kind 3 returns a built certificate info object, and kind 9 returns a list of
 * order list items. A kind paired with the wrong target or argument type fails at the casts, so
 * the kind chosen at construction must match what the caller emits. Every kind without its own
 * branch, including 7 and 10, treats the target as a list of Refreshable actions.
 */
package app.callbacks2

import android.content.Intent
import androidx.core.os.bundleOf
import app.calendar.listeners.MonthlyCalendarViewModel
import app.certificate2.DonationCertificateRepository
import app.callbacks5.Refreshable as Action
import app.events.AppStore as HistoryFragment
import app.mapper.RxUtils
import app.mapper.TokyoZone
import actions.OneStopAction as MonthlyShopCalendarActions
import app.onestop.orderlist.OrderListViewModel
import com.gojuno.koptional.Optional as OptionalValue
import app.onestop4.ShopOrderListItem
import app.passwordreset.FinishableFragment
import jp.telrelia.app.ui.password.reissue.PasswordResultFragment
import app.passwordreset.PasswordResetFragment
import app.result.Result
import app.mapper.RxObservables as ObservableUtils
import analytics.bridge.AdjustEventTokens
import app.data.WithholdingSlipViewModel
import jp.telrelia.app.R
import jp.telrelia.app.api.certificate.DonationCertificateInformationResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.certificate.CertificateInformationCategory
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget as WebViewType
import jp.telrelia.app.util.Preference
import org.threeten.bp.LocalDate

/**
 * The when selects only on kind, and target is cast again inside each branch, so a single instance
 * serves exactly one handler for its whole life.
 */
class CallbackDispatcher(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val r = p0 as List<Nothing>
                // Replaces the adapter's items with the received list. The cast does not check
                // element types.
                run { (this.target as ReviewRegistrationFragment).adapter.items = r }
                Unit
            }
            1 -> {
                val r = p0 as Unit
                run {
                    val lc = this.target as LoginActivity
                    // The progress HUD is dismissed before any navigation starts.
                    lc.progressHud.dismiss()
                    // resolves the lazily created view model
                    val viewModel = lc.viewModel
                    // Clears the stored mail attestation limit on this success path, whichever
                    // screen opens next.
                    Preference.mailAttestationLimit = ""
                    val back_url = lc.backUrl
                    // A null or empty back URL leads to the main screen. Any other value is opened
                    // in the web view.
                    if (back_url == null || back_url.length == 0) {
                        val openCalendar = lc.openCalendar
                        if (openCalendar) {
                            // With openCalendar set, an existing main activity is reused through
                            // CLEAR_TOP and SINGLE_TOP, and the extra tells it to go to the
                            // delivery calendar.
                            val intent = Intent(lc, MainActivity::class.java).addFlags(
                                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("EXTRA_GO_TO_DELIVERY_CALENDAR", true)
                            lc.startActivity(intent)
                        } else {
                            // Otherwise the task is cleared, so the main activity starts as the
                            // only activity in it.
                            lc.startActivity(Intent(lc, MainActivity::class.java).addFlags((Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)))
                        }
                    } else {
                        // The address is the fmt_url string resource with the back URL appended: a
                        // resource of "A" and a back URL of "/x" give "A/x".
                        val res1 = lc.getString(R.string.fmt_url) + lc.backUrl
                        val res2 = WebViewType.ExternalUrlTarget(res1, null)
                        val intent = Intent(lc, WebViewActivity::class.java)
                        intent.putExtra("webViewType", res2)
                        val intent3 = intent.addFlags((Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                        intent3.putExtra("EXTRA_NEW_INTENT_URL", res1)
                        intent3.putExtra("app_back_url", lc.backUrl)
                        // The configured intent is copied and CLEAR_TASK is added to the copy. The
                        // launched web view then replaces the whole task while keeping the extras
                        // and earlier flags.
                        val intent2 = Intent(intent3)
                        intent2.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        lc.startActivity(intent2)
                    }
                    // Analytics runs after navigation on both paths. The user id and the login
                    // event are each sent only when a user id is stored.
                    val fc = lc.firebaseAnalyticsDispatcher
                    val uid = Preference.userId
                    if (uid != null) {
                        fc.setUserId(uid)
                    }
                    // The login event token is tracked on every pass, whether or not a user id is
                    // stored.
                    AdjustEventTokens.trackEvent("login")
                    // Preference.userId is read a second time for the login tracking call.
                    val loginType = Preference.userId
                    if (loginType != null) {
                        val fc2 = lc.firebaseAnalyticsDispatcher
                        fc2.trackLogin(loginType)
                    }
                }
            }
            2 -> {
                val r = p0 as Unit
                // Reprocesses the activity's current intent through its product search handling.
                // The Unit argument is not read.
                run { (this.target as MainActivity).handleSearchProductsIntent(this.target.getIntent()) }
                Unit
            }
            3 -> {
                val r = p0 as DonationCertificateInformationResponse
                run {
                    // A missing result or detail throws ApiUnknownError out of invoke, so the
                    // caller's error path receives it.
                    val result = r.result ?: throw ApiUnknownError("no result")
                    val rDetail = result.detail ?: throw ApiUnknownError("no result")
                    val detailCommon = result.common
                    // Takes the first tax_return_deadline_date found among the map entries of
                    // common and parses it with the repository's date format. When no entry has
                    // it, deadline stays null and is passed as null to whichever variant is built.
                    // Here the target is the repository, not a screen.
                    val deadline = (detailCommon as Iterable<*>).filterIsInstance<Map<*, *>>().firstNotNullOfOrNull { it["tax_return_deadline_date"] }?.toString()?.let { LocalDate.parse(it, (this.target as DonationCertificateRepository).dateFormat) }

                    val category = rDetail.applyCategory
                    // The category decides which info variant is built and which detail fields
                    // must be present.
                    when (category) {

                        // The beforehand variant needs status, the cancelable flag, the
                        // prior-entry deadline, the shipping season and the address base date.
                        // Shipping info and condition are passed through without a check.
                        CertificateInformationCategory.BEFOREHAND -> {
                            val applyCategory = rDetail.applyCategory
                            val applyStatus = (rDetail.applyStatus ?: throw ApiUnknownError("no applyStatus"))
                            val cancelable = (rDetail.cancelable ?: throw ApiUnknownError("no cancelable"))
                            val priorEntryDeadline = (rDetail.priorEntryDeadline ?: throw ApiUnknownError("no applyStatus"))
                            val priorEntryShippingSeason = (rDetail.priorEntryShippingSeason ?: throw ApiUnknownError("no priorEntryShippingSeason"))
                            val addressBaseDate = (rDetail.addressBaseDate ?: throw ApiUnknownError("no applyStatus"))
                            val shippingInfo = rDetail.shippingInfo
                            val condition = rDetail.condition
                            DonationCertificateRepository.DonationCertificateInfoBeforeHand(applyCategory, applyStatus, cancelable, priorEntryDeadline, priorEntryShippingSeason, addressBaseDate, shippingInfo, condition, deadline)
                        }
                        // The past variant needs status, the previous entry date and the shipping
                        // date. Each missing one throws ApiUnknownError.
                        CertificateInformationCategory.PAST -> {
                            val applyCategory = rDetail.applyCategory
                            val applyStatus = (rDetail.applyStatus ?: throw ApiUnknownError("no applyStatus"))
                            val previousEntryDate = (rDetail.previousEntryDate ?: throw ApiUnknownError("no previousEntryDate"))
                            val shippingDate = (rDetail.shippingDate ?: throw ApiUnknownError("no applyStatus"))
                            val shippingInfo = rDetail.shippingInfo
                            val condition = rDetail.condition
                            DonationCertificateRepository.DonationCertificateInfoPast(applyCategory, applyStatus, previousEntryDate, shippingDate, shippingInfo, condition, deadline)
                        }
                        else -> {
                            // Any other category yields the empty variant, which carries only the
                            // category and the deadline.
                            val applyCategory = rDetail.applyCategory
                            DonationCertificateRepository.DonationCertificateInfoEmpty(applyCategory, deadline)
                        }
                    }
                }
            }
            4 -> {
                val r = p0 as MonthlyCalendarItem
                run {
                    // Paging counters are copied onto the view model before the item is published,
                    // so monthlyItems subscribers already see the updated counts. Loading is
                    // cleared last.
                    val currentPage = r.currentPage
                    (this.target as MonthlyCalendarViewModel).currentPage = currentPage
                    this.target.receivedCount = r.receivedTotalCount
                    this.target.totalCount = r.totalCount
                    this.target.monthlyItems.accept(r)
                    this.target.loading.accept(false)
                }
                Unit
            }
            5 -> {
                val r = p0 as String
                // The received string is ignored, and any emission simply refreshes the screen.
                run { (this.target as ManageFragment).refresh() }
                Unit
            }
            6 -> {
                val r = p0 as Boolean
                run {
                    // Swaps the container's fragment for a new WebViewFragment of the same web
                    // view type, passing false. The Boolean argument itself is not read.
                    val stack = (this.target as WebViewActivity).supportFragmentManager
                    val tx = stack.beginTransaction()
                    tx.replace(R.id.container, WebViewFragment.newInstance(this.target.webViewType, false))
                    tx.commit()
                }
                Unit
            }
            8 -> {
                val r = p0 as MonthlyShopCalendarActions.SetLastAcceptedTermUpdateDate
                run {
                    // Destructures the action's single component and pushes it through
                    // acceptAsOptional into the store's term update date events.
                    val (updateDate) = r
                    RxUtils.acceptAsOptional((this.target as HistoryFragment).termUpdateDateEvents(), updateDate)
                }
                Unit
            }
            9 -> {
                val event = p0 as OptionalValue<*>
                run {
                    // Unwraps the optional. An absent value leaves os null.
                    val (action) = event
                    val os = action as OneStopOrderListResponseInterface?
                    val vm = this.target as OrderListViewModel
                    // year is a string parsed to Int. A null or non-numeric year yields an empty
                    // list, as does a null response or a null loading value.
                    val year = vm.year?.toIntOrNull()
                    val loading = vm.loading.value as Boolean?
                    val items = if (os == null || year == null || loading == null) {
                        emptyList<Any>()
                    } else {
                        val shopOrderListItem = run {
                            // Today's date is taken in the TokyoZone zone, not the device's zone,
                            // and is stored in the shop header item.
                            val today = LocalDate.now(TokyoZone.zone)
                            val shop = os.shop
                            val isNoApplyingCompletedOrderWithShippingAddressOfShop = os.applyingNoneOrderCount()
                            val hasNoApplyingCompletedOrderWithShippingAddressOfShop = os.isNoApplyingCompletedOrder()
                            val isAllApplyingNoneOrder = os.areAllOrderNoApplication()
                            val currentYear = year
                            ShopOrderListItem.ShopItem(shop, isNoApplyingCompletedOrderWithShippingAddressOfShop, hasNoApplyingCompletedOrderWithShippingAddressOfShop, isAllApplyingNoneOrder, loading, today, currentYear)
                        }
                        val orderListTranscriptItems = os.orderList.map { ShopOrderListItem.OrderItem(it) }
                        // Builds one shop header followed by one OrderItem per order, so three
                        // orders give four items.
                        RxUtils.singletonListOf(shopOrderListItem) + orderListTranscriptItems
                    }
                    items
                }
            }
            11 -> {
                val r = p0 as Unit
                run {
                    val fragment = this.target as PasswordResetFragment
                    // The message comes from the activity's resources. requireActivity throws if
                    // the fragment is not attached.
                    val msg = fragment.requireActivity().getString(R.string.password_reset_done)
                    val dialog = FinishableFragment()
                    // The dialog receives its result status and message through its arguments
                    // bundle.
                    dialog.setArguments(bundleOf(Pair("resultStatus", PasswordResultFragment.ResultStatus.SUCCESS), Pair("message", msg)))
                    fragment.showDialog(dialog)
                }
                Unit
            }
            else -> {
               run {
                    @Suppress("UNCHECKED_CAST")
                    val actions = this.target as List<Action>
                    for (action in actions) {
                        action.refresh()
                    }
                }
            }

        }

    }

}
