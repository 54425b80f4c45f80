/*
 * Holds the review-list filter screen's state: the fixed top-level sections, a loading flag, an
 * error relay and read access to the store's current filter map. On construction it subscribes
 * once to the store's condition results and shares that stream, so the success and error paths see
 * the same emissions. onCleared disposes those subscriptions and clears the repository. The
 * companion's two builders produce the row lists that ReviewListFilterMapper returns.
 */
package app.reviewfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.FilterConditionRow
import app.callbacks6.ActionDispatcher
import app.events.HomeViewModelContract
import app.mapper.RxObservables
import app.mapper.RxUtils
import app.navigation.FilteringCondition
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.result.Result
import app.textstate.TextStates
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.repository.FilteringRepository

class ReviewListFilterViewModel(
    appStore: HomeViewModelContract,
    val repository: FilteringRepository
) : ViewModel() {

    val disposables = CompositeDisposable()
    val store = appStore
    val conditionStore get() = repository
    /**
     * Starts out holding an empty optional, so a new subscriber gets a value at once, which the
     * mapper turns into rows with no response items.
     */
    val responses = BehaviorRelay.createDefault<Event<ReviewListFilteringConditionResponse>>(
        ResetEvent
    )
    val refreshRequests = BehaviorRelay.create<Boolean>()

    val isLoading = MutableLiveData(false)
    val loadingLiveData = isLoading

    val sections: ArrayList<TextStates.TextValue> = buildSections()
    val errors = PublishRelay.create<ApiException>()

    init {
        // replay(1).refCount() connects upstream on the first subscription below. The second
        // subscription shares that connection and gets the latest result, and the upstream
        // disconnects once both are disposed.
        val conditionChanges = (store.reviewListFilteringConditions() as Observable<Result<ReviewListFilteringConditionResponse, ApiException>>)
            .replay(1)
            .refCount()
        RxObservables.successValuesOf(conditionChanges)
            .subscribeBy(onNext = { ActionDispatcher(9, this)(it) })
            .addTo(disposables)
        // skip(1) drops the first result whatever it holds, so only errors in later results reach
        // the errors relay; success values, including the first, still go to the dispatcher above.
        RxObservables.errorsOf(conditionChanges.skip(1))
            .subscribe(errors)
            .addTo(disposables)
    }

    private fun buildSections(): ArrayList<TextStates.TextValue> {
        val names = FilteringConditionParameterName.SetForReviewList
        return ArrayList(
            listOf(
                FilteringCondition.RatingAllCondition to names.rating,
                FilteringCondition.AllCategoryGroupsCondition to names.category,
                FilteringCondition.RegionAllCondition to names.area,
                FilteringCondition.PriceRangeAllCondition to names.price,
                FilteringCondition.FavoriteProductCondition to names.favorite
            ).map { (condition, param) ->
                TextStates.TextValue(condition, param, true)
            }
        )
    }

    /**
     * Subscriptions are disposed first, so the dispatcher stops receiving results before the
     * repository is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    fun observeConditions(): Observable<Map<FilteringConditionParameterName, FilteringConditionMapValue>> =
        store.reviewFilterMap().hide()

    /**
     * Reads the current map synchronously; returns null when no map is held yet or the parameter
     * has no entry.
     */
    fun getConditionValue(parameterName: FilteringConditionParameterName): String? =
        store.reviewFilterMap()
            .value
            ?.get(parameterName)
            ?.value

    companion object {
        /**
         * The no-selection row carries every given parameter name and always comes first; a rating
         * list of 3 items gives 4 rows, and a null list gives 1.
         */
        fun <T : FilteringConditionItemInterface> combineItems(
            items: List<T>?,
            parameterNames: Set<FilteringConditionParameterName>
        ): List<FilterConditionRow> {
            val noSelection: List<FilterConditionRow> =
                RxUtils.singletonListOf(FilterConditionRow.NoSelectionItem(parameterNames))
            val conditionItems = items?.map { FilterConditionRow.ConditionItem(it) } ?: emptyList()
            return noSelection + conditionItems
        }

        fun <T : FilteringConditionItemInterface> buildChildItems(
            items: List<T>,
            condition: FilteringCondition
        ): List<FilterConditionRow> {
            // The select-all row is added only when the condition supplies both a group parameter
            // name and a map value; 2 children give 3 rows with it and 2 rows without.
            return buildList {
                val param = condition.groupParameterName()
                val mapValue = condition.toMapValue()
                if (param != null && mapValue != null) {
                    add(FilterConditionRow.SelectAllItem(param, mapValue.value))
                }
                addAll(items.map { FilterConditionRow.ConditionItem(it) })
            }.toList()
        }
    }
}
