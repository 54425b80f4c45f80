/*
 * Drives the list of products reviewed by one owner: pages are fetched from the repository for the
 * owner id held in the app store, and results come back through appStore.reviewOwnResult(), with
 * errors sent to errorSubject and values to ProductStateHandler. Paging state from the store feeds
 * pagingFlow, pageSubject and pagingSubject, while ListHandler receives the paging stream after
 * JustTransform. loadNextPage uses refreshSubject to avoid starting a second request while one is
 * pending.
 */
package jp.telrelia.app.ui.main.review.reviewown

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2

import c4.ListUtils

import app.mapper.errorsOf
import co.toStateStream

import com.google.android.gms.internal.vision.z_2

import dh.ProductHandler

import fe.OwnMapper
import app.dispatch.PagingMapper

import gd.subscribeOnNext

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.getCurrentPage
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable

import ne.ReviewOwnRepository
import ne.ReviewOwnRepositoryInterface

import app.events.HomeViewModelContract as AppStore

import com.gojuno.koptional.Optional

import yd.PageMapper

import zh.JustTransform
import zh.ListHandler
import zh.ProductStateHandler

class ReviewOwnViewModel(repository: ReviewOwnRepository, val resources: Resources, appStore: AppStore) : ViewModel() {

    val repository: ReviewOwnRepositoryInterface = repository
    private val disposables = CompositeDisposable()
    private val store = appStore
    private val userStore = store
    private val sessionStore = store

    val paging = toStateStream(appStore.reviewOwnerId().map(ProductHandler(1, this)))

    private val _loadingState = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> = _loadingState
    private val _refreshingState = MutableLiveData(false)
    val refreshingState: MutableLiveData<Boolean> = _refreshingState

    /**
     * All arguments default to false, so omitted flags are reset; loadNextPage passes only
     * refreshingEvent = true, which also clears both LiveData flags.
     */
    fun setLoadingState(loading: Boolean = false, refreshing: Boolean = false, refreshingEvent: Boolean = false) {
        _loadingState.k(loading)
        _refreshingState.k(refreshing)
        refreshSubject.accept(refreshingEvent)
    }

    fun pagingObservable(): BehaviorRelay<Optional<ReviewOwnProductItemListPaging>> =
        store.reviewOwnProductItemListPaging()

    val refreshSubject = BehaviorRelay.createDefault(false)
    val errorSubject = PublishRelay.create<ApiException>()

    val pagingFlow = toStateStream(pagingObservable().map(OwnMapper(14)))
    val pageSubject = BehaviorRelay.create<Boolean>()
    val pagingSubject = BehaviorRelay.create<Boolean>()

    private val lifecycleHandler = t_2(ListUtils.of(repository), appStore)

    /**
     * Every subscription goes into disposables, so onCleared ends them together.
     */
    init {
        val result = appStore.reviewOwnResult().u()
        disposables.add(errorsOf(result).subscribe(errorSubject))
        disposables.add(subscribeOnNext(result, ProductStateHandler(this)))

        disposables.add(pagingObservable().map(PagingMapper(19)).subscribe(pageSubject))

        disposables.add(pagingObservable().map(PageMapper(10)).subscribe(pagingSubject))

        val currentPaging = pagingObservable().l().m(JustTransform())
        disposables.add(subscribeOnNext(currentPaging, ListHandler(this)))
    }

    /**
     * Disposing first stops the result handlers before the repository is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        lifecycleHandler.subscribe()
    }

    /**
     * With a current page of 2 this fetches page 3; when no paging value is available, nothing is
     * fetched and no flag changes.
     */
    fun loadNextPage() {
        val page = z_2.h(pagingObservable()) as ReviewOwnProductItemListPaging?
        if (page != null) {
            val currentPage = getCurrentPage(page)

            // A true refreshSubject means a request is pending, so the call returns before any
            // flag changes.
            if (refreshSubject.value == true) return

            setLoadingState(refreshingEvent = true)

            fetchPage(currentPage + 1)
        }
    }

    fun fetchPage(page: Int?) {
        // Without an owner id the method returns without calling the repository, whatever page was
        // asked for.
        val ownerId = sessionStore.reviewOwnerId().value as String? ?: return
        repository.fetchReviewOwnList(page, ownerId)
    }
}
