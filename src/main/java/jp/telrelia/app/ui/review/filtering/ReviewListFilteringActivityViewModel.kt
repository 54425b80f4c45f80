/*
 * Holds the review-list filtering state shared by the filtering screens. It reads the current
 * conditions from appStore, exposes the condition response through a relay that starts with an
 * initial value, sends errors into errorSubject, and records whether the user changed anything.
 * The init block subscribes to the store's response stream for the whole life of the view model.
 * onCleared disposes those subscriptions and clears the condition store. Companion helpers turn
 * condition lists into adapter rows.
 */
package jp.telrelia.app.ui.review.filtering

import androidx.fragment.app.u0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.events.HomeViewModelContract as AppStore

import base.RelayStreams

import conditionaction.FilteringConditionActionCreator
import conditionaction.FilteringConditionActionCreatorImpl

import conditionlist.ConditionListItem

import filterdefinition.FilteringDefinition

import filteringitem.FilteringItem

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

import resultstream.ResultStreams

class ReviewListFilteringActivityViewModel(
    private val appStore: AppStore,
    conditionActionCreator: FilteringConditionActionCreatorImpl,
) : ViewModel() {
    val conditionStore: FilteringConditionActionCreator = conditionActionCreator

    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * createDefault means every new subscriber gets s4.a_2 at once, before the store has produced
     * anything.
     */
    val reviewListResponse = com.jakewharton.rxrelay3.BehaviorRelay.createDefault<s4.b_2<ReviewListFilteringConditionResponse>>(s4.a_2)
    /**
     * No initial value, so subscribers see nothing until the first accept.
     */
    val loadingSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<Boolean>()
    val changedFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Returns the same instance as changedFlag, so a write through either one reaches the same
     * observers.
     */
    val changedFlagExposed: MutableLiveData<Boolean>
        get() = this.changedFlag

    /**
     * Returns null when the conditions map is not yet set, has no entry for the name, or that
     * entry holds a null value.
     */
    fun getConditionValue(parameterName: FilteringConditionParameterName): String? {
        return appStore.reviewListFilteringConditions().value?.get(parameterName)?.value
    }

    /**
     * Builds five sections in a fixed order: Rating, Category, Area, Price, Favorite. Each is
     * paired with its parameter name from SetForReviewList and built with true as the third
     * argument.
     */
    val defaultConditions: ArrayList<ConditionListItem.Section> = FilteringConditionParameterName
        .SetForReviewList
        .run {
            arrayListOf(
                FilteringDefinition.Rating to this.rating,
                FilteringDefinition.Category to this.category,
                FilteringDefinition.Area to this.area,
                FilteringDefinition.Price to this.price,
                FilteringDefinition.Favorite to this.favorite,
            ).map { ConditionListItem.Section(it.first, it.second, true) }.toCollection(ArrayList())
        }

    private val errorSubject = com.jakewharton.rxrelay3.PublishRelay.create<ApiException>()

    /**
     * Both subscriptions go into compositeDisposable so that onCleared can end them.
     */
    init {
        appStore
            .reviewListFiltering().conditionResponse().B()
            .let { reactiveStream ->
                gd.a_2.d(ResultStreams.successes(u0_2.h(reactiveStream)), xi.f_2(this))
                    .also { compositeDisposable.add(it) }

                ResultStreams.errors(u0_2.h(reactiveStream.v(1)))
                    .subscribe(errorSubject)
                    .also { compositeDisposable.add(it) }
            }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        // The condition store is cleared together with the subscriptions when the view model goes
        // away.
        conditionStore.clear()
    }

    /**
     * Passes the same relay as both arguments to RelayStreams.observe.
     */
    fun observeConditions() = appStore.reviewListFilteringConditions().let { RelayStreams.observe(it, it) }

    companion object {
        fun itemsExcluding(
            conditions: List<FilteringConditionItemInterface>?,
            parameterNames: Set<FilteringConditionParameterName>,
        ): List<FilteringItem> {
            // Null conditions give only the Clear row. Otherwise each condition becomes an Item,
            // and one Clear row carrying all the given parameter names always comes last. For
            // example, two conditions give three rows.
            return (conditions?.map { FilteringItem.Item(it) } ?: emptyList()) +
                listOf(FilteringItem.Clear(parameterNames))
        }

        /**
         * Unlike itemsExcluding, this adds no Clear row.
         */
        fun buildItems(conditions: List<FilteringConditionItemInterface>, definition: FilteringDefinition): List<FilteringItem> {
            val items = ArrayList<FilteringItem>()
            val name = definition.valueParameterName()
            val value = definition.conditionValue()
            // The definition's own value row comes before the condition items
            if (name != null && value != null) {
                items.add(FilteringItem.Value(name, value.value))
            }
            items.addAll(conditions.map { FilteringItem.Item(it) })
            // toList returns a new read-only list, so callers cannot add to the builder list.
            return items.toList()
        }
    }
}
