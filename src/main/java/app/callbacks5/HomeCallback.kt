/*
 * Runs home-screen callbacks by kind against a captured view model or fragment. The main branch
 * handles the choice of a child tab. It sends a TabSelected event for the tab that was already
 * selected through the view model's event dispatcher on a computation thread, and it queues a
 * reload of any current web view for a later lifecycle event. It then either stores the new tab
 * pair and reloads the list, or opens the web-view target once a lifecycle event passes the
 * readiness filter. Other branches clear loading and forward an API error, or switch the manage
 * screen's display mode, and unhandled kinds return Unit.
 */
package app.callbacks5

import app.calendar.listeners.ResultConsumer
import app.calendar.listeners.ZenneRoViewModel
import app.mapper.observeOnMain
import app.dialog.BaseActivity
import conditions.ReadyCondition
import events.EventForwarder
import events.HomeEvent
import filters.FilterAdapter
import home.EventFilter
import app.ui.home.HomeFragment
import home.WebViewOpenAction
import home.WebViewReloadAction
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewTarget
import navigation.FragmentNavigator
import com.gojuno.koptional.Optional as OptionalValue
import app.calendar.listeners.EventConsumer
import predicates.EventTypePredicate

// Runs the callback selected by kind against the captured target.
class HomeCallback(val kind: Int, val target: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val result = p1 as OptionalValue<Pair<ApiException, Boolean>>
                val viewModel = target as HomeViewModel
                // Loading is cleared before the error is emitted.
                viewModel.isLoading.accept(false)
                viewModel.apiErrorResult.accept(result)
                Unit
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val homeTab = pair.first as HomeTab.MultiList
                val childTab = pair.second as HomeChildTab
                val fragment = target as HomeFragment
                val homeViewModel = fragment.homeViewModel()
                // This reads the tab that was selected before this call, because the new pair is
                // stored only further down. When nothing is selected yet, no event is sent.
                val selected = homeViewModel.selectedTab.value
                if (selected != null) {
                    val tabId = (selected.first as HomeTab).tabId
                    val dispatcher = homeViewModel.eventDispatcher
                    // The dispatcher's earlier pending subscription is disposed and cleared before
                    // the new event is sent.
                    dispatcher.pendingDisposable?.dispose()
                    dispatcher.pendingDisposable = null
                    // The event is emitted on a computation thread and forwarded to the
                    // dispatcher's events. Its subscription joins the dispatcher's disposables, so
                    // it ends when they are cleared.
                    Single.just(HomeEvent.TabSelected(tabId))
                        .subscribeOn(Schedulers.computation())
                        .subscribe(ResultConsumer(1, EventForwarder(0, dispatcher.events)))
                        .addTo(dispatcher.disposables)
                }
                val webViewFragment = fragment.currentWebViewFragment()
                val disposables = fragment.disposables
                val lifecycleEvents = fragment.lifecycleEvents
                if (webViewFragment != null) {
                    // take(1) runs the reload on the first matching lifecycle event only. The
                    // lifecycle transformer and the fragment's disposables tie the subscription to
                    // the fragment.
                    val events = lifecycleEvents.filter(FilterAdapter(1, EventTypePredicate(2))).take(1L)
                    observeOnMain(events).compose(fragment.lifecycleTransformer())
                        .subscribe(ConsumerWrapper(4, WebViewReloadAction(fragment, 0, webViewFragment)))
                        .addTo(disposables)
                }
                // List tabs update the state and reload at once, while web-view tabs wait for a
                // lifecycle event that passes the readiness filter.
                when (childTab) {
                    is HomeChildTab.List -> {
                        val viewModel = fragment.homeViewModel()
                        viewModel.selectedTab.accept(Pair(homeTab, childTab))
                        fragment.homeViewModel().reload()
                    }
                    is HomeChildTab.WebView -> {
                        val context = fragment.context
                        if (context != null) {
                            // The context is cast to the navigator type, so a context of any other
                            // type throws ClassCastException here.
                            val webViewTarget = WebViewTarget.HomeChild(context as BaseActivity.Navigator, childTab)
                            val events = lifecycleEvents.filter(EventFilter(ReadyCondition(1))).take(1L)
                            observeOnMain(events).compose(fragment.lifecycleTransformer())
                                .subscribe(ConsumerWrapper(2, WebViewOpenAction(fragment, webViewTarget)))
                                .addTo(disposables)
                        }
                    }
                }
                // Set last for both child tab types, after the subscriptions above are in place.
                fragment.tabSelected = true
                Unit
            }
            3 -> {
                val selected = p1 as Boolean
                // first throws NoSuchElementException if no display mode has a matching selected
                // flag. If several match, the first in declaration order wins.
                val mode = ManageFragment.DisplayMode.values().first { it.selected == selected }
                (target as ManageFragment).showMode(mode)
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
