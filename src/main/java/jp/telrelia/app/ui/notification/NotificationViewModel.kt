/*
 * Backs a paged notification list and routes taps on its items. loadNextPage fetches a page on the
 * io scheduler and dispatches the result through repository.actions, and pages come back through
 * appStore.newsPage(), where currentPage advances and newsPageSubject re-emits them. The started
 * flag allows only one fetch at a time and is cleared by a delivered page, a failed fetch or the
 * end of paging. Taps open a donation certificate, a matching home web-view tab or the news item
 * through a weakly held navigator.
 */
package jp.telrelia.app.ui.notification

import actions.CompletableLoader
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.notification.NewsPageItem
import newslist.NewsNavigator
import app.api.mapper.ApiEffects
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.mapper.ApiErrorMapper
import app.api.mapper.ApiResult
import app.api.mapper.ResultTransformer
import app.events.HomeViewModelContract

class NotificationViewModel(
    val repository: ApiEffects,
    val loader: CompletableLoader,
    appContext: Context,
    private val appStore: HomeViewModelContract
) : ViewModel(), NotificationListAdapter.NewsListItemListener {

    /**
     * Resolved once from the application context, then used in onItemClicked as a prefix for URL
     * paths.
     */
    private val loadingText = appContext.getString(2131820940)

    /**
     * Held weakly, so once the navigator is gone every navigation call here does nothing.
     */
    var navigatorRef: WeakReference<NewsNavigator>? = null

    var started = false
    var paging = false
    /**
     * Assigned only by the newsPage subscription, and loadNextPage and onItemClicked throw if
     * either runs before the first page arrives.
     */
    lateinit var rawNewsPageItem: NewsPageItem
    /**
     * Page number sent to fetchNews. It starts at 0 and rises by one for each page received.
     */
    var currentPage = 0
    val newsPageSubject = BehaviorRelay.create<NewsPageItem>()
    val canLoadMore = BehaviorRelay.createDefault(false)
    val isLoadingA = BehaviorRelay.createDefault(false)
    val isLoadingB = BehaviorRelay.createDefault(false)
    val isLoadingC = BehaviorRelay.createDefault(false)
    val onError = PublishRelay.create<Boolean>()

    val isLoadingMore = BehaviorRelay.createDefault(false)
    /**
     * True only while isLoadingA, isLoadingB and isLoadingC are all true.
     */
    val showEmpty = BehaviorRelay.createDefault(false)

    fun resetIsLoading() {
        isLoadingA.accept(false)
        isLoadingB.accept(false)
        isLoadingC.accept(false)
    }

    override fun onMoreRequested() {
        // Requests made while a fetch is in progress are ignored.
        if (!started) {
            started = true
            resetIsLoading()
            loadNextPage()
        }
    }

    override fun onItemClicked(newsId: Long) {
        // Unknown ids are ignored.
        val newsItem = rawNewsPageItem.newsItemList.firstOrNull { it.newsId == newsId } ?: return
        val donationInfo = newsItem.donationCertificate
        // A donation certificate wins over any URL. Unread items also call repository.loadItem
        // before navigating.
        if (donationInfo != null) {
            if (!newsItem.readFlg) {
                repository.loadItem(newsItem.newsId)
            }
            navigatorRef?.get()?.openDonationCertificate(donationInfo.year)
            return
        }
        val newsItemUrl = newsItem.url
        // Items with neither a certificate nor a URL trigger no navigation.
        if (newsItemUrl != null) {
            Uri.parse(newsItemUrl)?.let {
                // Only paths starting with loadingText are matched against web-view tabs, and the
                // rest open as a news item.
                if (it.path?.startsWith(loadingText) == true) {
                    it.path?.also { url ->
                        // Find the web view tab whose list URL matches the news item's path
                        val webView = appStore.homeTabs().value?.toNullable()
                            ?.mapNotNull { option ->
                                option as? HomeTab.WebView
                            }
                            ?.firstOrNull { webView ->
                                webView.listUrl.startsWith(url)
                            }
                        if (webView != null) {
                            if (!newsItem.readFlg) {
                                repository.loadItem(newsId)
                            }
                            navigatorRef?.get()?.goToHomeTab(webView.tabId)
                            return
                        }
                    }
                }
                navigatorRef?.get()?.openNewsItem(newsId)
            }
        }
    }

    fun loadNextPage() {
        // Inclusive bound, so a maxPage of 3 allows fetches for pages 0 through 3.
        if (rawNewsPageItem.maxPage >= currentPage) {
            isLoadingMore.accept(true)
            @Suppress("UNCHECKED_CAST")
            repository.api.fetchNews(
                currentPage
            )
                .subscribeOn(Schedulers.io())
                .map(ResultTransformer(0) as (Any) -> ApiResult)
                .doOnError {
                    // The failure arrives off the main thread, so the reset is posted there, the
                    // same thread the page subscription uses.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        started = false
                        isLoadingMore.accept(false)
                    }
                }
                .onErrorReturn(ApiErrorMapper())
                .subscribe(repository.actions::dispatch)
                .addTo(repository.disposables)
        } else {
            // No pages remain, so the guard is released and canLoadMore emits true.
            started = false
            canLoadMore.accept(true)
        }
    }

    var firstLoad = true
    private val disposables = CompositeDisposable()
    init {
        disposables.apply {
            (appStore.newsPage() as BehaviorRelay<Any>).ofType(NewsPageItem::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { page: NewsPageItem ->
                    rawNewsPageItem = page
                    // Moves to the next page, so the following loadNextPage asks for it.
                    currentPage++
                    started = false
                    isLoadingMore.accept(false)
                    newsPageSubject.accept(page)
                }
                .addTo(this)
            // Session events start a fetch even if one is already running.
            appStore.sessionEvents()
                .subscribe {
                    resetIsLoading()
                    loadNextPage()
                }
                .addTo(this)
            // All three relays have defaults, so this emits at once. For example, B true, C true
            // and A false give false.
            Observables.combineLatest(
                isLoadingB,
                isLoadingC,
                isLoadingA
            )
                .map { it.first && it.second && it.third }
                .distinctUntilChanged()
                .subscribe(showEmpty::accept)
                .addTo(this)
        }
    }

    override fun onCleared() {
        // Clears only the init subscriptions, while fetches stay in repository.disposables.
        disposables.clear()
        super.onCleared()
    }
}
