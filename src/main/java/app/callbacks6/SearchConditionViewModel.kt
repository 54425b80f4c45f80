/*
 * Holds the rows, the error and the loading state for the search-condition screens. init
 * subscribes on the main thread to six condition streams from the store. Each stream's success
 * values go to a handler object chosen by kind, with this view model as its owner, and its errors
 * go to apiError. updateList is the only place that emits on items, optionally attaching icons and
 * a back row first. Every subscription is kept in disposables, which onCleared disposes after
 * clearing the action creator.
 */
package app.callbacks6

import android.content.Context
import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.observeOnMain
import app.mapper.successValuesOf
import app.search.action.SearchEffect
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import app.callbacks3.ResultHandlerDispatcher
import app.callbacks5.DispatchingFunction
import app.callbacks.MultiCaseFunction
import jp.telrelia.app.model.search.SearchConditionItemInterface
import app.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException

class SearchConditionViewModel(
    val appStore: HomeViewModelContract,
    val actionCreator: SearchEffect,
    val context: Context
) : ViewModel() {
    /**
     * Holds every subscription made in init.
     */
    val disposables = CompositeDisposable()
    /** [appStore]から購読して得られた情報をここで接続する */
    val items: BehaviorRelay<List<SearchItem>> = BehaviorRelay.create()
    /**
     * Shared by all six streams. Being a BehaviorRelay, it replays the latest error to a new
     * subscriber.
     */
    val apiError: BehaviorRelay<ApiException> = BehaviorRelay.create()
    /**
     * Starts as false, so a subscriber sees not-loading until something accepts true.
     */
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        // Each refine list arrives as the API's items; the handler of its kind clears loading and
        // publishes the list as rows (category groups, payments, areas, prices, shipping types,
        // delivery-date settings).
        // share() lets successValues and errors use one upstream subscription. Without it each of
        // the two would subscribe to the source separately.
        (appStore.searchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { ResultHandlerDispatcher(1, this@SearchConditionViewModel)(it) }.addTo(disposables)
            // Error results from this stream are forwarded into apiError, the same relay every
            // stream uses.
            errorsOf().subscribe(apiError).addTo(disposables)
        }
        (appStore.childSearchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { DispatchingFunction(1, this@SearchConditionViewModel)(it) }.addTo(disposables)
            errorsOf().subscribe(apiError).addTo(disposables)
        }
        (appStore.locationSearchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { ActionInvoker(0, this@SearchConditionViewModel)(it) }.addTo(disposables)
            errorsOf().subscribe(apiError).addTo(disposables)
        }
        (appStore.foundSearchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { MultiCaseFunction(2, this@SearchConditionViewModel)(it) }.addTo(disposables)
            errorsOf().subscribe(apiError).addTo(disposables)
        }
        (appStore.moreSearchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { app.callbacks.ActionHandler(2, this@SearchConditionViewModel)(it) }.addTo(disposables)
            errorsOf().subscribe(apiError).addTo(disposables)
        }
        (appStore.extraSearchConditions() as Observable<Result<List<SearchConditionItemInterface>, ApiException>>).observeOnMain().share().run {
            successValuesOf().subscribe { app.callbacks3.ActionInvoker(2, this@SearchConditionViewModel)(it) }.addTo(disposables)
            errorsOf().subscribe(apiError).addTo(disposables)
        }
    }

    private fun onSearchConditions(item: List<RefineConditionItem>) {
        updateList(item)
    }

    private fun onChildSearchConditions(locations: List<RefineConditionItem>) {
        // Child rows are preceded by a BackItem row.
        updateList(locations, hasBackButton = true)
    }

    private fun onLocationSearchConditions(locations: List<RefineConditionItem>) {
        // Location rows get drawable icons and are preceded by a BackItem row.
        updateList(locations, true, true)
    }

    private fun found(found: List<RefineConditionItem>) {
        updateList(found)
    }

    private fun onMoreSearchConditions(conditions: List<RefineConditionItem>) {
        updateList(conditions)
    }

    private fun onExtraSearchConditions(conditions: List<RefineConditionItem>) {
        updateList(conditions)
    }

    /**
     * canChange decides whether rows get icons and hasBackButton whether a BackItem comes first;
     * e.g. canChange false and hasBackButton true on [A, B] emits [BackItem, A, B].
     */
    private fun updateList(list: List<RefineConditionItem>, canChange: Boolean = false, hasBackButton: Boolean = false) {
        val adjustedList: List<SearchItem> = if (canChange) {
            list.map {
                // ThirdItem, SecondItem and GroupItem all get the same icon lookup and differ only
                // in the type that copy returns.
                when(it) {
                    is RefineConditionItem.ThirdItem -> {
                        // Resolves a drawable by name: the format string is filled with the
                        // condition id, and getIdentifier returns 0 when no drawable has that
                        // name, so 0 is then stored as iconRes.
                        val stringId = context.resources.getIdentifier(
                            context.getString(
                                R.string.shop_detail_item_row_ui_resource_name_format,
                                it.conditionID.toLong()
                            ), "drawable", context.packageName
                        )
                        it.copy(iconRes = stringId, visibleIcon = true)
                    }
                    is RefineConditionItem.SecondItem -> {
                        val stringId = context.resources.getIdentifier(
                            context.getString(
                                R.string.shop_detail_item_row_ui_resource_name_format,
                                it.conditionID.toLong()
                            ), "drawable", context.packageName
                        )
                        it.copy(iconRes = stringId, visibleIcon = true)    }
                    is RefineConditionItem.GroupItem -> {
                        val stringId = context.resources.getIdentifier(
                            context.getString(
                                R.string.shop_detail_item_row_ui_resource_name_format,
                                it.conditionID.toLong()
                            ), "drawable", context.packageName
                        )
                        it.copy(iconRes = stringId, visibleIcon = true)
                    }
                }
            }
        } else {
            list
        }.let {
            // When requested, the back row is placed before all condition rows.
            if (hasBackButton) {
                listOf<SearchItem>(BackItem()) + list
            } else {
                it
            }
        }
        // BehaviorRelay keeps this list, so a later subscriber receives the current rows at once.
        items.accept(adjustedList)
    }

    /**
     * Shows the given rows: all puts the "select all" row in front, refresh gives each row its
     * drawable icon.
     */
    fun publishConditions(list: List<RefineConditionItem>, all: Boolean = false, refresh: Boolean = false) =
        updateList(list, canChange = refresh, hasBackButton = all)

    /**
     * Clears actionCreator and disposes every subscription made in init.
     */
    override fun onCleared() {
        actionCreator.clear()
        // After dispose, the CompositeDisposable disposes anything added to it at once, so no
        // subscription outlives the cleared view model.
        disposables.dispose()
    }
}
