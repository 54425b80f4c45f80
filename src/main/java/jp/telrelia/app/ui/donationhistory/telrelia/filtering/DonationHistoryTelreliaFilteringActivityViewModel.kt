/*
 * Drives the filtering screen for donation history. init builds one filter row per definition. It
 * also listens to the store's filtering condition response, clearing loading on success and
 * forwarding API errors to errorEvent. A block on the conditions stream sets loading to true.
 * getConditionValue reads a condition's current value straight from the store.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering

import androidx.fragment.app.u0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import filtering.FilteringDefinition
import filteringlist.FilteringListItem
import filteringstore.FilteringConditionStreams
import gd.d
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigation.DonationHistorySatofullFilteringNavigator
import rxutil.apiErrors
import rxutil.successValues
import app.events.HomeViewModelContract as AppStore

class DonationHistoryTelreliaFilteringActivityViewModel(
    private val appStore: AppStore,
    val navigator: DonationHistorySatofullFilteringNavigator
) : ViewModel() {

    private val compositeDisposable = a_2()

    private val storeCopy: AppStore = appStore

    val responseState =
        b_2.C<s4.b_2<DonationHistoryListFilteringConditionResponse>>(s4.a_2)

    /**
     * Has no initial value, so subscribers see nothing until the first accept.
     */
    val loadingSubject = b_2.create<Boolean>()

    val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Same instance as loadingState, so both names share one value, starting false.
     */
    val loading: MutableLiveData<Boolean> = loadingState

    /**
     * Filled once in init in the order Period, Municipality, Category, Status, each with its
     * single conditionKey.
     */
    val filterItems = arrayListOf<FilteringListItem.Condition>()

    val errorEvent = c_2.create<ApiException>()

    init {
        val filteringDefinitions =
            listOf(
                FilteringDefinition.Period,
                FilteringDefinition.Municipality,
                FilteringDefinition.Category,
                FilteringDefinition.Status
            )

        for (t in filteringDefinitions) {
            filterItems.add(
                FilteringListItem.Condition(t, listOf(t.conditionKey), false)
            )
        }

        run {
            val obsv = appStore
                .donationHistoryFilteringCondition
                .t()
                .B()
            compositeDisposable.add(
                u0_2.h(obsv)
                    .successValues()
                    .d {
                        loadingSubject.accept(false)
                    }
            )
            compositeDisposable.add(
                u0_2.h(obsv.v(1L))
                    .apiErrors()
                    .x(errorEvent, qc.a_2.e, qc.a_2.c)
            )
        }

        run {
            // The block on the conditions stream sets loadingSubject to true; the success handler
            // above sets it back to false.
            compositeDisposable.add(
                conditionsStream()
                    .d {
                        loadingSubject.accept(true)
                    }
            )
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        navigator.clear()
    }

    /**
     * Passes the store's filtering conditions stream as both arguments of observeChanges.
     */
    fun conditionsStream() =
        appStore
            .filteringConditions()
            .let { obsv -> FilteringConditionStreams.observeChanges(obsv, obsv) }

    /**
     * Returns null when the store has no conditions yet, has no entry for parameterName, or that
     * entry's value is null.
     */
    fun getConditionValue(parameterName: FilteringConditionParameterName): String? {
        return appStore
            .filteringConditions()
            .value
            ?.get(parameterName)
            ?.value
    }

}
