package app.callbacks5

import androidx.recyclerview.widget.LinearLayoutManager
import app.conditions.HomeEventCondition
import app.conditions.RefreshCondition
import app.data.WithholdingSlipViewModel
import app.home.EventPredicate
import app.functions.DeductionSummary as HomeFragment
import app.functions.HomeTabFunction
import app.functions.HomeTabPagerAdapter
import app.functions.PageSelectedHandler
import app.callbacks6.RefreshPredicate
import app.home.TabContentHandler
import app.hometab.HomeTabFragment
import app.peltafen.PeltaFenAdapter
import app.peltafen.ScrollToPositionRunnable
import app.mapper.RxUtils as ValueUtils
import app.onboarding.TermsFragment
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.error.OneStopErrorType
import app.onestop2.OneStopViewModel
import app.onestop2.LoadingState as ScanResultListener
import app.onestop3.OneStopInputFragment
import com.gojuno.koptional.Optional as Event
import app.predicate.PredicateAdapter
import app.rx.viewpager.PageSelectionObservable
import app.type.TypeUtils
import app.ui.listeners.BadgeViewModel
import app.home.ui.WebTabFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

@Suppress("UNCHECKED_CAST")
class ActionDispatcherB(private val selector: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val input = p
        return when (selector) {
            // This selector returns a Boolean rather than Unit.
            0 -> {
                (target as HomeViewModel).deepLinkType.value is DeepLinkType.MyPage
            }
            2 -> {
                val home = target as HomeFragment
                val list = input as List<Nothing>
                // First call: set up the pager, its streams and the loop tabs
                if (home.tabAdapter == null) {
                    val pager = home.binding.pager
                    val context = pager.context!!
                    val fragmentManager = home.childFragmentManager
                    val adapter = HomeTabPagerAdapter(context, fragmentManager)
                    adapter.contents = emptyList()
                    pager.adapter = adapter
                    val pageSelections = PageSelectionObservable(pager)
                    val eventFilter = HomeEventFilter(2, home)
                    val predicate = PredicateAdapter(2, eventFilter)
                    val observable = home.tabEvents.filter(predicate)
                    val condition = HomeEventCondition(1)
                    // startWith(1) lets combineLatest emit on the first page selection without
                    // waiting for a tab event.
                    val observable1 = observable.filter(EventPredicate(0, condition)).startWith(1)
                    val tabFunction = HomeTabFunction(0, adapter)
                    val observable2 = Observables.combineLatest(pageSelections, observable1)
                        .flatMap { pair -> tabFunction(pair) as Observable<*> }
                    val contentHandler = TabContentHandler(0, home)
                    val disposable = observable2.subscribe(HomeConsumer(3, contentHandler))
                    val disposables = home.disposables
                    // Both subscriptions belong to the fragment's disposables and end with them.
                    disposable.addTo(disposables)
                    val observable3 = home.refreshEvents()
                    val refreshCondition = RefreshCondition(1)
                    val observable4 = observable3.filter(RefreshPredicate(0, refreshCondition))
                    val refreshHandler = HomeRefreshHandler(1, home)
                    val disposable2 = observable4.subscribe(CallbackConsumer(1, refreshHandler))
                    disposable2.addTo(disposables)
                    val layout = home.binding.loopTabs
                    val tabAdapter = PeltaFenAdapter(context, pager, layout)
                    layout.setUpWithAdapter(tabAdapter)
                    tabAdapter.pageSelectedListener = PageSelectedHandler(tabAdapter, adapter, pager)
                    // The adapter is stored last, after every stream and listener is attached.
                    home.tabAdapter = adapter
                }
                val adapter = home.tabAdapter!!
                val pager = home.binding.pager
                val size = adapter.tabItems().size
                if (list.isEmpty()) {
                    // An empty list keeps all tabs but one off screen and jumps to page 0 without
                    // animation.
                    pager.offscreenPageLimit = size - 1
                    pager.setCurrentItem(0, false)
                }
                // isUpdating is raised only when the contents actually change, and it is always
                // cleared after the notify.
                if (adapter.contents != list) {
                    adapter.isUpdating = true
                }
                adapter.contents = list
                adapter.notifyDataSetChanged()
                adapter.isUpdating = false
                // Half the list is kept off screen. For example, 10 items give a limit of 5.
                pager.offscreenPageLimit = list.size / 2
                if (size < 2) {
                    // With fewer than two tab items the pager starts in the middle of the adapter.
                    // For example, a count of 9 selects page 4.
                    pager.setCurrentItem(adapter.count / 2, false)
                }
                val layout = home.binding.loopTabs
                val currentItem = layout.viewPager.currentItem
                val manager = layout.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val first = manager.T0()
                    // The range runs from T0 to U0 inclusive. For example, 3 and 6 give 4 items.
                    val count = manager.U0() - first + 1
                    layout.tabAdapter.notifyItemRangeChanged(first, count)
                }
                // Posting defers the scroll until the queued layout from the notify calls has run.
                layout.post(ScrollToPositionRunnable(layout, currentItem))
                // Tab reloads happen only while the view model is active, and only for
                // HomeTabFragment children flagged needsReload.
                if (home.viewModel().isActive) {
                    val fragments = home.childFragmentManager.fragments
                    val tabFragments = fragments.mapNotNull { it as? HomeTabFragment }
                    for (tabFragment in tabFragments) {
                        if (tabFragment.needsReload) {
                            tabFragment.reload()
                        }
                    }
                }
                Unit
            }
            3 -> {
                val list = input as List<Nothing>
                val adapter = (target as WebTabFragment).adapter
                adapter.items = list
                Unit
            }
            4 -> {
                val fragment = target as TermsFragment
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.termsWebViewContainer, fragment.webViewFragment)
                transaction.disallowAddToBackStack()
                transaction.commit()
                Unit
            }
            5 -> {
                val event = input as Event<*>
                val amount = event.toNullable() as Long?
                val viewModel = target as WithholdingSlipViewModel
                if (amount != null) {
                    // A missing amount keeps the previous lastAmountPaid, but the label is still
                    // rebuilt from the possibly null value.
                    viewModel.lastAmountPaid = amount
                }
                viewModel.amountTitle.setValue(viewModel.formatAmountLabel(event.toNullable() as Long?, true))
                // Busy follows whether the event carries a value.
                viewModel.isBusy.accept(TypeUtils.hasValue(event))
                Unit
            }
            6 -> {
                ValueUtils.currentValue((target as OneStopViewModel).appStore.requestingInput())
                Unit
            }
            7 -> {
                val failure = input as OneStopVerifyingScannedCardResult.Failure
                // If the hosting activity is not a ScanResultListener, the failure is dropped.
                val listener = (target as OneStopCardScanFragment).activity as? ScanResultListener
                if (listener == null) {
                    Unit
                } else {
                    val combined = failure.getCombinedErrorTypeAndCode()
                    if (combined != null) {
                        listener.showError(combined.first, combined.second)
                    } else {
                        // Without a combined type and code, the failure is reported as Other with
                        // no code.
                        listener.showError(OneStopErrorType.Other, null)
                    }
                    Unit
                }
            }
            8 -> {
                // Formats a map entry, guarding against the map containing itself
                val entry = input as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + "=" +
                        (if (value !== map) value.toString() else "(this Map)")
            }
            9 -> {
                val fragment = target as OneStopInputFragment
                fragment.sharedViewModel.refreshSessionTimeout()
                fragment.viewModel.updateSubmitState()
                Unit
            }
            else -> {
                (input as Pair<*, *>).second as Boolean
                (target as BadgeViewModel).loadingSubject.accept(true)
                Unit
            }
        }
    }
}
