/*
 * Builds the list of search-condition items for the screen. On construction it subscribes to six
 * response streams from the app store and sends each success through publishCategories into
 * resultsRelay, while the errors() side of each stream is wired to errorRelay. Fragments call
 * searchActions to start fetches and observe the relays. onCleared releases the actions and
 * disposes every subscription collected in disposables.
 */
package jp.telrelia.app.ui.search.condition

import android.content.Context
import androidx.lifecycle.ViewModel
import conditionaction.SearchConditionActions
import conditionaction.SearchConditionActionsImpl
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import app.teltevo.BackItem
import jp.telrelia.app.model.search.SearchConditionItem
import app.teltevo.SearchItem
import app.events.HomeViewModelContract as AppStore
import stream.errors
import stream.successes
import stream.toObservable

class SearchConditionViewModel(
        private val appStore: AppStore,
        searchActions: SearchConditionActionsImpl,
        private val context: Context
) : ViewModel() {

    /**
     * Exposes the injected implementation only through the SearchConditionActions interface, so
     * fragments reach the fetch methods without the concrete type.
     */
    val searchActions: SearchConditionActions = searchActions
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * A BehaviorRelay keeps the latest list, so a view that subscribes after a response has
     * arrived still receives it.
     */
    val resultsRelay = com.jakewharton.rxrelay3.BehaviorRelay<List<SearchItem>>()
    val errorRelay = com.jakewharton.rxrelay3.BehaviorRelay<ApiException>()
    /**
     * Starts false; the condition fragments set it to true just before each fetch.
     */
    val loadingRelay = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)

    init {
        val onErrorMissing = qc.a_2.e
        val emptyAction = qc.a_2.c

        // Only the category list is published with withBackItem, so it is the only source whose
        // list ends with an extra BackItem.
        appStore.categoryResponse().toObservable().u().let {
            disposables.add(it.successes().x({ data ->
                publishCategories(data, withBackItem = true)
            }, onErrorMissing, emptyAction))
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }

        appStore.prefectureResponse().toObservable().u().let {
            disposables.add(it.successes().x({ data ->
                publishCategories(data)
            }, onErrorMissing, emptyAction))
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }

        appStore.countryResponse().toObservable().u().let {
            disposables.add(it.successes().x({ data ->
                publishCategories(data)
            }, onErrorMissing, emptyAction))
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }

        appStore.brandResponse().toObservable().u().let {
            disposables.add(it.successes().x({ data ->
                publishCategories(data)
            }, onErrorMissing, emptyAction))
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }

        appStore.restoreCategory().toObservable().u().let {
            // A restored selection is a single item. Wrapping it in a list makes publishCategories
            // replace the visible list with just that entry, with its icon resolved and folded set
            // to true.
            disposables.add(gd.a_2.d(it.successes()) { restored ->
                this.publishCategories(arrayListOf(restored), withIcons = true)
            })
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }

        appStore.restorePrefecture().toObservable().u().let {
            disposables.add(gd.a_2.d(it.successes()) { restored ->
                this.publishCategories(arrayListOf(restored), withIcons = true)
            })
            disposables.add(it.errors().x(errorRelay, onErrorMissing, emptyAction))
        }
    }

    fun publishCategories(
            data: List<SearchConditionItem>,
            withIcons: Boolean = false,
            withBackItem: Boolean = false
    ) = with(data) {
        var result: List<SearchItem> = this
        if (withIcons) {
            result = map {
                when (it) {
                    is SearchConditionItem.SearchConditionCategory -> {
                        // Looks up a drawable whose name is built by formatting the item id into
                        // the icon-name string resource. getIdentifier returns 0 when no such
                        // drawable exists, and that 0 is then stored as resId.
                        val resId = context.resources.getIdentifier(
                                context.getString(R.string.resource_category_icon_name, it.id),
                                "drawable", context.packageName)
                        it.copy(resId = resId,
                                folded = true)
                    }
                    is SearchConditionItem.SearchConditionPrefecture -> {
                        val resId = context.resources.getIdentifier(
                                context.getString(R.string.resource_category_icon_name, it.id),
                                "drawable", context.packageName)

                        it.copy(resId = resId,
                                folded = true)
                    }
                }
            }
        }
        if (withBackItem) {
            // Appends after the incoming data, so three categories are published as four items,
            // with BackItem(0) last.
            result = data.plus(listOf(BackItem(0)))
        }
        // Each call replaces the whole list seen by resultsRelay subscribers rather than adding to
        // it.
        resultsRelay.accept(result)
    }

    override fun onCleared() {
        // Releases the actions before disposing the subscriptions, which stops both the fetch side
        // and the relay feeds when the ViewModel is cleared.
        searchActions.release()
        disposables.dispose()
    }
}
