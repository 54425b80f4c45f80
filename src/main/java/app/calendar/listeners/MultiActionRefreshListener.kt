/*
 * Serves two roles chosen by type. As a swipe-refresh listener, type 0 empties an
 * UnlistedOrderDialog's list and ends its refreshing, while every other type reloads a
 * ReviewHistoryFragment. As an RxJava Predicate, it passes each value to target, so target must
 * match the role and type used.
 */
package app.calendar.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.BannerMapper
import app.mapper.keysOf
import app.review.BannerViewModel
import app.reviewhistory.ReviewHistoryFragment
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate

/**
 * type に応じてスワイプ更新の処理とフィルタ条件を切り替えるリスナー
 */
class MultiActionRefreshListener(
    private val type: Int,
    private val target: Any
) : SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {

    override fun onRefresh() {
        when (type) {
            0 -> {
                (target as UnlistedOrderDialog).run {
                    recyclerViewAdapter.items = emptyList()
                    viewModel.setRefreshing(false)
                }
            }
            else -> {
                (target as ReviewHistoryFragment).run {
                    val year = contactViewModel.year.value?.toInt()
                    // Any year other than the current one, including none, sends the fragment back
                    // to the current year before reloading.
                    if (year != LocalDate.now().year) {
                        contactViewModel.resetYearToToday()
                    }
                    reviewViewModel.run {
                        setLoadingStates(refreshing = true)
                        fetchPage(null)
                    }
                    (submissionViewModel as BannerViewModel).bannerRepository.run {
                        singleFactory
                            .create2(keysOf("rtoaster_reviews_banner"))
                            .subscribeOn(Schedulers.io())
                            .map(BannerMapper)
                            .subscribe({ banners.accept(it) }, { /* current banners are kept on failure */ })
                            .addTo(disposables)
                    }
                }
            }
        }
    }

    /**
     * Every type, listed or not, casts target to a function from Any to Boolean and returns its
     * answer for t.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        return when (type) {
            1 -> (target as (Any) -> Boolean)(t)
            3 -> (target as (Any) -> Boolean)(t)
            4 -> (target as (Any) -> Boolean)(t)
            else -> (target as (Any) -> Boolean)(t)
        }
    }
}
