/*
 * Observes the fragment's lifecycle. Each time it starts on a home page, it fetches the banner for
 * the current URL and dispatches it into the products store as a BannerLoaded action. Landing
 * pages trigger nothing.
 */
package app.messaging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks3.BannerItem
import app.locale.ProductsAction
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.ui.webview.Kind
import jp.telrelia.app.ui.webview.WebViewFragment

class ProductBannerObserver(private val fragment: WebViewFragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // This runs on every onStart, so returning to the screen fetches the banner again for the
        // URL shown at that moment.
        when (fragment.resolveKind(fragment.args.kind)) {
            Kind.LandingPage -> {}
            Kind.HomePage -> {
                val viewModel = fragment.viewModel
                val url = fragment.currentUrl()
                // Fetch errors are swallowed by the empty handler. The subscription is added to
                // the store's disposables, not to this observer.
                with(viewModel.productsStore) {
                    // 表示中のページ向けのバナーを取得してストアに流す
                    recommendSingleFactory.fetchBanners(listOf("rtoaster_products_banner"), url)
                        .map { response -> BannerItem(response, url) }
                        .map { item -> ProductsAction.BannerLoaded(item) }
                        .subscribe({ action -> dispatcher.dispatch(action) }, { })
                        .addTo(disposables)
                }
            }
        }
    }
}
