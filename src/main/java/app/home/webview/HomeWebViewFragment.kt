package app.home.webview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.MultiCaseAction
import app.callbacks.MultiCaseHandler
import app.checks.MultiCaseCheck
import app.databinding.FragmentHostBinding
import app.viewmodel2.ViewModelFactory
import app.filters.FunctionPredicate
import app.mapper.RxObservables
import app.callbacks.MultiCaseFunction
import app.session.HomeSessionStore
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.webview.WebViewFragment

class HomeWebViewFragment : HiltHomeFragmentBase() {

    private lateinit var homeTab: HomeTab.WebView
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var sessionStore: HomeSessionStore

    private val disposables = CompositeDisposable()
    /**
     * The view model is created on first access. It must not be read before injection in onCreate
     * sets viewModelFactory.
     */
    private val viewModel by lazy(LazyProvider(0, this))

    override fun clearContent() {
        webViewFragment?.clearContent()
    }

    val webViewFragment: WebViewFragment?
        get() = childFragmentManager.findFragmentById(2131297356) as? WebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is first read below.
        AndroidSupportInjection.inject(this)
        val args = arguments
        if (args != null) {
            // API 33 adds the typed getSerializable overload. Older versions use the untyped call
            // with a safe cast, so a wrong type yields null.
            val tab = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("homeTab", HomeTab.WebView::class.java)
            } else {
                args.getSerializable("homeTab") as? HomeTab.WebView
            }
            if (tab != null) {
                homeTab = tab
                (viewModel as HomeTabViewModel).homeTabSubject.accept(homeTab)
                // The first tab event that passes the filter is handled once. The second stream
                // keeps running on the main thread until onDestroy.
                tabEvents()
                    .filter(WebViewCallbacks(MultiCaseFunction(3)))
                    .take(1)
                    .subscribeBy(onNext = MultiCaseHandler(4, this))
                    .addTo(disposables)
                RxObservables.observeOnMain(tabEvents())
                    .filter(FunctionPredicate(3, MultiCaseCheck(1)))
                    .subscribeBy(onNext = MultiCaseAction(3, this))
                    .addTo(disposables)
                return
            }
        }
        // Missing arguments, or a missing or wrongly typed homeTab, make creation fail.
        throw IllegalArgumentException("homeTab is required")
    }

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
        // Subscriptions live until onDestroy, not for the view's lifecycle.
        disposables.dispose()
    }

    override fun reloadContent() {
        webViewFragment?.reloadContent()
    }


}
