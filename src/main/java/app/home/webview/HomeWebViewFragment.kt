/*
 * Hosts a home tab's web content in a child frame. onCreate reads the required HomeTab.WebView
 * argument, hands it to the view model and subscribes to the resulting need-login flag. Clear and
 * reload requests are passed to the child WebViewFragment when one is present. Subscriptions last
 * until onDestroy.
 */
package app.home.webview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks3.ActionInvoker as MultiCaseAction
import app.callbacks.MultiCaseHandler
import app.databinding.ContainerFragmentBinding as FragmentHostBinding
import app.viewmodel2.ViewModelFactory
import app.mapper.RxObservables
import app.callbacks.MultiCaseFunction
import app.events.HomeViewModelContract as HomeSessionStore
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.webview.WebViewFragment

class HomeWebViewFragment : HiltHomeFragmentBase() {

    internal lateinit var homeTab: HomeTab.WebView
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var sessionStore: HomeSessionStore

    val disposables = CompositeDisposable()
    /**
     * Built on first read through LazyProvider case 0 and ViewModelProvider, so later reads return
     * the same fragment-scoped instance.
     */
    private val viewModel by lazy(LazyProvider(0, this))

    override fun clearContent() {
        webViewFragment?.clearContent()
    }

    val webViewFragment: WebViewFragment?
        get() = childFragmentManager.findFragmentById(R.id.main_frame) as? WebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is first read below.
        // (injected on attach by HiltHomeFragmentBase)
        val args = arguments
        if (args != null) {
            // The typed getSerializable overload exists from API 33. Older levels use the untyped
            // one with a safe cast, so a wrong type gives null just like a missing key.
            val tab = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("homeTab", HomeTab.WebView::class.java)
            } else {
                args.getSerializable("homeTab") as? HomeTab.WebView
            }
            if (tab != null) {
                homeTab = tab
                (viewModel as HomeTabViewModel).homeTabSubject.accept(homeTab)
                // clearContent runs once, the first time the tab reports that it needs a login;
                // take(1) ignores later true values.
                tabEvents()
                    .filter { it }
                    .take(1)
                    .subscribeBy(onNext = { clearContent() })
                    .addTo(disposables)
                // Every flag change is delivered on the main thread and dropped while the fragment
                // is not added.
                RxObservables.observeOnMain(tabEvents())
                    .filter { isAdded }
                    .subscribeBy(onNext = MultiCaseAction(5, this)::invoke)
                    .addTo(disposables)
                return
            }
        }
        // Reached when arguments are absent or hold no HomeTab.WebView, so homeTab is always set
        // once onCreate returns.
        throw IllegalArgumentException("homeTab is required")
    }

    /** The tab's need-login state: true while the page needs a login first. */
    private fun tabEvents(): Observable<Boolean> = (viewModel as HomeTabViewModel).loginSubject.hide()

    override fun getHomeTab(): HomeTab? {
        return homeTab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHostBinding.inflate(inflater, container, false).run {
            setItem(viewModel as HomeTabViewModel)
            setLifecycleOwner(viewLifecycleOwner)
            root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun reloadContent() {
        webViewFragment?.reloadContent()
    }


}
