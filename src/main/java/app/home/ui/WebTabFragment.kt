/*
 * Base fragment for a home tab that shows a three-column product list under an optional web view
 * header. Subclasses supply the bindings, tab, view model, adapter and favorite store, and the
 * setup and observe methods wire these together. The view model's paging, loading and error relays
 * drive the adapter rows and error dialogs, while the favorite ids from appStore mark favorites in
 * the adapter. Every subscription is bound to the DESTROY event and also kept in one
 * CompositeDisposable that is disposed in onDestroy. Navigations in the web view never load there
 * but open another activity. Product taps open a product page, and a favorite toggle may open the
 * login screen instead.
 */
package app.home.ui

import app.dialog.BaseFragment
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.ExternalUrlChecker
import app.callbacks3.UiActionHandler
import app.callbacks5.SignListener
import app.callbacks5.ViewActionHandler
import app.dialog.DialogUtils
import app.databinding.WebRecyclerBinding
import app.dialog.BackHandler
import app.dialog.FavoriteViewModel
import app.dialog.NamedItemListener
import app.dialog.ToggleListener
import io.reactivex.functions.Function4
import app.events.HomeViewModelContract
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import logging.Logger as Logger2
import app.mapper.BottomReachedListener
import app.mapper.appendAppVersion
import app.mapper.buildUrlWithParams
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.rx.mapping.ItemMapper
import app.callbacks4.MapFunction
import app.productlist.ProductListAdapter
import app.productlist.ProductListItem
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import app.callbacks.MultiCaseFunction
import app.util.safeCastAncestor
import app.web.client.PageLoadClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType

abstract class WebTabFragment:BaseFragment(),NamedItemListener,ToggleListener, BackHandler {

    abstract val store : FavoriteViewModel

    @Inject
    lateinit var appStore:HomeViewModelContract

    abstract val recyclerBinding: WebRecyclerBinding?

    /** The home tab this page shows. */
    abstract val tab: HomeTab

    abstract fun reload()

    abstract fun scrollToTop()

    abstract val viewModel: HomeProductListViewModel

    /**
     * Holds every subscription made here. Once it is disposed in onDestroy, anything added later
     * is disposed at once.
     */
    val disposables = CompositeDisposable()

    /**
     * Set only in setupWebView when the binding has a web view; reading it earlier throws.
     */
    lateinit var webView: WebView

    val preference: Preference = Preference

    abstract val adapter: ProductListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The web view client reads urlMatcher on each navigation, so it has to exist before any
        // page is loaded.
        urlMatcher= ExternalUrlChecker(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun setupRecyclerView() {

        val adapter = adapter
        recyclerBinding?.recyclerView?.apply {

            // Three columns; the lookup decides row by row whether an item takes one column or all
            // three.
            val spanSizeLookup = ProductSpanSizeLookup(this@WebTabFragment)
            val manager =
                GridLayoutManager(this@WebTabFragment.context, 3).apply {
                    this.spanSizeLookup = spanSizeLookup
                }
            this.adapter = adapter
            this.layoutManager = manager
            this.itemAnimator = null

            val safeCastAncestor = this@WebTabFragment.safeCastAncestor(SignListener::class)
            // The scroll events go to an ancestor only if one implements SignListener.
            // setOnScrollListener replaces any listener that was set the same way before.
            safeCastAncestor?.let { setOnScrollListener(it) }

            // Reports that the list reached its bottom through a ViewActionHandler bound to this
            // fragment.
            addOnScrollListener(BottomReachedListener(ViewActionHandler(2, this@WebTabFragment)))
        }

    }

    fun setupWebView() {

        recyclerBinding?.webView?.let {

            webView = it
            // The web settings are applied only while the fragment is attached; the view itself is
            // stored either way.
            context?.let { context ->
                webView.webViewClient = webViewClient

                val ws = webView.settings

                ws.javaScriptEnabled = true
                ws.loadWithOverviewMode = true
                ws.useWideViewPort = true
                ws.domStorageEnabled = true
                // LOAD_NO_CACHE makes each load fetch from the network rather than use the cache.
                ws.cacheMode = WebSettings.LOAD_NO_CACHE

                // The app version is appended to the web view's default user agent.
                webView.settings.userAgentString = appendAppVersion(
                    requireContext(),
                    webView.settings.userAgentString
                )

            }
        }

        val tabId = tab.tabId

        // Tab ids 7 and 1 each load a header page from their own URL resource, get their own touch
        // listener and set firstPage on the view model. Every other tab sets firstPage to false
        // and loads no page.
        if (tabId == 7) {

            webView.loadUrl(buildUrlWithParams(requireContext(), R.string.base_url, emptyMap()))
            webView.setOnTouchListener(Ratio32TouchListener())

            viewModel.firstPage = true

            (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Height 0 lets ConstraintLayout derive the height from the width by the ratio, so
                // a view 1080 px wide becomes 720 px tall at 3:2.
                height = 0
                dimensionRatio = "3:2"
            }

        } else if (tabId == 1) {

            webView.loadUrl(buildUrlWithParams(requireContext(), R.string.api_information_content, emptyMap()))
            webView.setOnTouchListener(Ratio21TouchListener())

            viewModel.firstPage = true

            (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // At 2:1 the same 1080 px width gives a height of 540 px.
                height = 0
                dimensionRatio = "2:1"
            }

        } else {
            viewModel.firstPage = false
        }

    }

    override fun handle() {
        // Handled by asking the view model for the next page.
        viewModel.loadNextPage()
    }

    override fun onItemNamed(id: Long,name:String?) {

        // Nothing happens when the fragment is detached.
        val context = context ?: return

        if (name != null) {
            val values = BrowsingValues { UiActionHandler(0, name)(this) }
            // A tracking failure is only logged, so the product page still opens.
            try {
                Rtoaster.track(TrackingParameter { MultiCaseFunction(1, values)(this) })
            }catch (e:Exception){
                Logger2.error("Rtoaster Track Error : $e")
            }
        }

        // Opens the product page for the id in a web view activity, whether or not a name was
        // given.
        startActivity(WebViewActivity.createIntent(context, WebViewTarget.ProductTarget(context, id)))
    }

    fun observeErrors() {

        val hide = viewModel.errorRelay.hide()
        val gated = gateWithBrake(hide, visible)

        // Each error that passes the gate is shown as an API error dialog in the child fragment
        // manager, until DESTROY.
        gated
            .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
            .subscribeBy(onNext = { DialogUtils.showApiError(it, childFragmentManager) })
            .addTo(disposables)
    }

    lateinit var urlMatcher: ExternalUrlChecker

    /**
     * Takes every navigation out of the web view and sends it to another activity, chosen by how
     * the URL checker classifies the URL.
     */
    private val webViewClient = object : PageLoadClient() {
        override fun onPageLoaded(url: String?) {}

        override fun shouldOverrideUrlLoading(wv: WebView?, url: String?): Boolean {

            // A null URL is consumed and nothing opens.
            if (url == null) return true
            val prev = appStore
            val checker = urlMatcher
            val target = WebViewTarget.PlainUrlTarget(
                buildUrlWithParams(requireContext(), R.string.base_url, emptyMap()),
                ""
            )
            val baseUrl = buildUrlWithParams(requireContext(), R.string.base_url, emptyMap())
            // The checker gets the URL, a plain target for the base URL, the base URL itself and
            // appStore.
            val check = checker.check(
                url,
                target,
                baseUrl,
                prev
            )

            // External links open in AtokaraActivity with a scene transition. If the fragment is
            // detached, no intent is built and nothing opens.
            if (check is ExternalUrlChecker.Result.External) {
                val intent = context?.let {
                    AtokaraActivity.IntentFactory.createIntent(
                        it,
                        WebViewTarget.ExternalLinkTarget(it, url)
                    )
                }
                intent?.let {
                    startActivity(
                        it,
                        ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
                    )
                }
            } else {

                // Every other result opens the URL in WebViewActivity.
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        WebViewTarget.PlainUrlTarget(url, "")
                    )
                )
            }
            // Returning true keeps the web view itself on its current page.
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, req: WebResourceRequest?): Boolean {
            // The request-based callback reuses the URL version and likewise always consumes the
            // navigation.
            shouldOverrideUrlLoading(webView, req?.url.toString())
            return true
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            // Only requests from the host of the stored base URL are answered with the stored
            // basic-auth credentials; other hosts get the default handling.
            if (host == Uri.parse(preference.baseUrl).host) {
                val username = preference.basicAuthUsername
                val password = preference.basicAuthPassword
                handler.proceed(
                    username,
                    password
                )
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

    }

    override fun onItemToggled(id:Long,toggle:Boolean) {

        // Without an app token the user is sent to the login screen and the toggle is dropped.
        if(!preference.hasAppToken){
            startActivity(Intent(context,LoginActivity::class.java))
            return
        }
        store.toggleFavorite(id,toggle)
    }

    fun observeCellItems() {
        // The favorite ids reach the adapter on the main thread until DESTROY.
        val hide = appStore.favoriteIdsRelay().hide()
        hide.observeOnMain()
            .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
            .subscribe(adapter.favoriteIdSource)
            .addTo(disposables)
    }

    fun observeProductItems() {
        // combineLatest emits only after each of the four relays has emitted once, then again on
        // any change. With 3 products and loading true, the adapter gets 4 rows.
        Observable.combineLatest(
            viewModel.pagingRelay.map { event ->
                // The pages' products in one list; with ranking shown, the first 100 get ranks 1 to 100.
                val paging = event.toNullable()
                paging?.itemsList.orEmpty().flatten().mapIndexed { index, product ->
                    ProductListItem.ProductItem(product, if (paging!!.isRankingVisible && index < 100) index + 1 else null)
                }
            },
            viewModel.loadingRelay,
            viewModel.endOfListRelay,
            viewModel.refreshingRelay,
            Function4<List<ProductListItem>, Boolean, Boolean, Boolean, List<ProductListItem>> { items, loading, endOfList, refreshing ->
                // A loading row closes the list while more pages may come (not before its first page:
                // the rows then come in above it and the list would open at its end).
                if (loading && items.isNotEmpty()) items + ProductListItem.LoadingItem else items
            }
        )

            .observeOnMain()
            .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
            .subscribeBy(onNext = { adapter.items = it })
            .addTo(disposables)

    }

}

/**
 * Spans of the three-column product grid: a product in the grid layout takes one column, every
 * other row (list and standard products, loading and error rows) the whole width.
 */
class ProductSpanSizeLookup(private val fragment: WebTabFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // A position outside the list gives null and so takes the full width. In GRID layout each
        // product takes 1 of the 3 columns, so three products share a row.
        val item = fragment.adapter.getItems2().getOrNull(position)
        return if (item is ProductListItem.ProductItem && fragment.adapter.layoutType == ProductListLayoutType.GRID) 1 else 3
    }
}
