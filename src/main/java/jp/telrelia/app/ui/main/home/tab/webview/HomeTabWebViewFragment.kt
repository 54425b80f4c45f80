/*
 * Hosts a home tab whose content is a child WebViewFragment in R.id.webViewContainer, and forwards
 * reload() and scrollToTop() to that child when one is present. In i1 the HomeTab.WebView bound by
 * AutoBundle is pushed into HomeTabWebViewModel.homeTabRelay, and the layout from onCreateView
 * binds to the same view model. Filtered visibility events start canGoBack subscriptions for
 * CanGoBackHandler, and filtered visibility changes go to WebViewTabVisibilityHandler. All of
 * these share one private CompositeDisposable that is disposed in k1.
 */
package jp.telrelia.app.ui.main.home.tab.webview

import app.analytics2.FirebaseAnalyticsDispatcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.i0

import bindings.FragmentHomeTabWebviewBinding

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import app.viewmodel2.ViewModelFactory

import extensions.RxExtensions

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.webview.WebViewFragment

import predicate.ValuePredicate

import stream.RelayStreams
import stream.StreamPredicate

import vc.f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as h

import webtab.CanGoBackHandler
import webtab.HomeTabBaseFragment
import webtab.HomeTabWebViewModel
import webtab.WebViewTabVisibilityHandler

class HomeTabWebViewFragment : HomeTabBaseFragment() {

    // region Constants

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    // endregion

    @AutoBundleField
    lateinit var homeTab: HomeTab.WebView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analyticsDispatcher: FirebaseAnalyticsDispatcher

    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val webViewModel by lazy {
        i0(this, viewModelFactory).a(HomeTabWebViewModel::class.java)
    }

    override fun reload() {
        getWebViewFragment()?.webView?.reload()
    }

    override fun scrollToTop() {
        getWebViewFragment()?.resetScroll()
    }

    override fun currentHomeTab() = homeTab

    fun getWebViewFragment(): WebViewFragment? {
        // The safe cast gives null when nothing is found for that id or the fragment there is not
        // a WebViewFragment, so both callers then do nothing.
        return O0().B(R.id.webViewContainer) as? WebViewFragment
    }

    override fun i1(bundle: Bundle?) {
        super.i1(bundle)
        // Runs before webViewModel is first read below, because its lazy delegate reads the
        // lateinit viewModelFactory on first use.
        dagger.android.support.AndroidSupportInjection.f(this)
        AutoBundle.bind(this)

        webViewModel.homeTabRelay.accept(currentHomeTab())

        // Each event passing ValuePredicate(4) builds and adds one more canGoBack subscription.
        val visibleDisposable = gd.a_2.d(f0_2(h(visibilityStream(), ValuePredicate(4)))) { _: Boolean ->
            val canGoBack = webViewModel.canGoBack
            val canGoBackStream = RxExtensions.bindTo(RelayStreams.combine(canGoBack, canGoBack), m0).l()
            val canGoBackDisposable = gd.a_2.d(
                    b6.a_2.e(k0, wb.b_2.DESTROY).a(canGoBackStream),
                    CanGoBackHandler(this)
            )
            // Goes into the same container as visibleDisposable, so k1 disposes it as well.
            compositeDisposable.add(canGoBackDisposable)
        }
        compositeDisposable.add(visibleDisposable)

        compositeDisposable.add(gd.a_2.d(h(RxExtensions.changes(visibilityStream()), StreamPredicate(2)), WebViewTabVisibilityHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not kept in a field, so l1 has nothing to clear.
        return (FragmentHomeTabWebviewBinding.inflate(inflater, container, false)).apply {
            viewModel = webViewModel
            lifecycleOwner = b1()
        }.root
    }

    override fun k1() {
        super.k1()
        // A disposed CompositeDisposable disposes anything added to it later at once, so
        // subscriptions created after this never run.
        compositeDisposable.dispose()
    }

    override fun l1() {
        super.l1()
    }
}
