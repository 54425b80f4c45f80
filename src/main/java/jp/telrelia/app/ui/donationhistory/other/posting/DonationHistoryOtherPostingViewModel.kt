/*
 * Backs the form for posting an "other" donation history entry. In init, the store's posting form
 * becomes a FormState.Loaded and a list of form items. The posting result is wired so
 * validation-type API errors go to postingValidationErrorEvent, other API errors to loadErrorEvent
 * and success to completedEvent, and submittingSubject is reset. As FormAdapter's listener, it
 * replaces the inputValues and validationErrors maps on each edit and recomputes canSubmit from
 * hasChanges against initialValues.
 */
package jp.telrelia.app.ui.donationhistory.other.posting

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import form.FormAdapter
import form.FormState
import gd.d
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigation.DonationHistoryOtherDeletionNavigator
import rxutil.apiErrors
import rxutil.mapNotNull
import rxutil.successValues
import rxutil.toValueStream
import app.events.HomeViewModelContract as AppStore
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as h
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as q_2

class DonationHistoryOtherPostingViewModel(
    private val navigator: DonationHistoryOtherDeletionNavigator,
    private val appStore: AppStore
) : ViewModel(), FormAdapter.FormItemListener {

    private val compositeDisposable = a_2()

    private val storeCopy: AppStore = appStore

    val stateSubject: b_2<FormState.Loaded> = b_2.create<FormState.Loaded>()

    val formItems: b_2<List<OtherDonationHistoryPostingFormItem>> =
        b_2.createDefault(emptyList())

    /**
     * Maps each emitted list to whether it is non-empty, so this emits Booleans, starting with
     * false from the empty default.
     */
    val formItemsObservable =
        q_2(formItems) { items -> items.isNotEmpty() }.toValueStream()

    /**
     * Baseline that hasChanges compares against; a missing key counts as "".
     */
    var initialValues: Map<OtherDonationHistoryPostingFormItem, String> =
        emptyMap()

    /**
     * Seeded with initialValues as it is at construction; reassigning initialValues later does not
     * change this relay.
     */
    val inputValues: b_2<Map<OtherDonationHistoryPostingFormItem, String>> =
        b_2.createDefault(initialValues)

    val validationErrors: b_2<Map<OtherDonationHistoryPostingFormItem, List<FormValidationError>>> =
        b_2.createDefault(emptyMap())

    val apiErrorEvent = c_2.create<ApiException>()

    private val submittingSubject: b_2<Boolean> = b_2.createDefault(false)

    val submittingObservable = submittingSubject.toValueStream()

    val completedEvent = c_2.create<Unit>()

    val loadErrorEvent = c_2.create<ApiException>()

    val postingValidationErrorEvent =
        c_2.create<DonationHistoryPostingValidationError>()

    /**
     * Starts false; recomputed from hasChanges on every value change and in the block attached to
     * the form stream.
     */
    val canSubmit = b_2.createDefault(false)

    var selectedOrderId: Long? = null

    init {
        val obs = u0_2.h(
            appStore
                .otherDonationHistoryPostingForm
                .v(1L)
        )
            .u()
        val onErrorMissing = qc.a_2.e
        val emptyAction = qc.a_2.c

        compositeDisposable.add(
            q_2(obs.successValues()) { FormState.Loaded(it) }
                .subscribe(stateSubject, onErrorMissing, emptyAction)
        )

        compositeDisposable.add(
            obs
                .successValues()
                .mapNotNull { it.formItems }
                .subscribe(formItems, onErrorMissing, emptyAction)
        )

        compositeDisposable.add(
            obs.apiErrors()
                .x(apiErrorEvent, onErrorMissing, emptyAction)
        )

        compositeDisposable.add(
            obs.d {
                canSubmit.accept(hasChanges())
            }
        )

        val obsl = appStore
            .otherDonationHistoryPostingResult
            .u()

        // Keeps only API errors whose cause is a DonationHistoryPostingValidationError, cast to
        // that type; the filter below takes the rest.
        compositeDisposable.add(
            obsl
                .apiErrors()
                .mapNotNull { it.cause as? DonationHistoryPostingValidationError }
                .d {
                    postingValidationErrorEvent.accept(it)
                }
        )

        // Validation errors go to postingValidationErrorEvent, everything else here
        compositeDisposable.add(
            h(obsl.apiErrors()) { it.cause !is DonationHistoryPostingValidationError }
                .subscribe(loadErrorEvent, onErrorMissing, emptyAction)
        )

        compositeDisposable.add(
            obsl.d {
                submittingSubject.accept(false)
            }
        )

        compositeDisposable.add(
            obsl
                .successValues()
                .x(completedEvent, onErrorMissing, emptyAction)
        )
    }

    override fun onFormValueChanged(adapter: FormAdapter, formItem: FormItemInterface, value: String) {
        // Items of any other form type are ignored, so neither inputValues nor canSubmit change.
        if (formItem !is OtherDonationHistoryPostingFormItem) return
        // The relay has a default, so a value is present; a new map is built instead of mutating
        // the current one, and accepting it pushes the change to observers.
        inputValues.value?.let {
            inputValues.accept(
                it.toMutableMap()
                    .apply {
                        put(formItem, value)
                    })
        }
        canSubmit.accept(hasChanges())
        validateFormValue(adapter, formItem, value)
    }

    override fun validateFormValue(adapter: FormAdapter, formItem: FormItemInterface, value: String) {
        if (formItem !is OtherDonationHistoryPostingFormItem) return
        // The result replaces any earlier errors for this item, so a revalidated value never keeps
        // stale errors.
        val formErrors = FormValidator.validate(formItem.validationRule, value)
        validationErrors.value?.let {
            validationErrors.accept(
                it.toMutableMap().apply {
                    put(formItem, formErrors)
                })
        }
    }

    override fun formValue(adapter: FormAdapter, formItem: FormItemInterface): String? {
        // Null when the item has never been edited.
        return inputValues.value?.get(formItem)
    }

    override fun formValidationErrors(
        adapter: FormAdapter,
        formItem: FormItemInterface
    ): q_2<Map<OtherDonationHistoryPostingFormItem, List<FormValidationError>>, List<FormValidationError>> {
        // Each new error map emits this item's list, or an empty list when the item has no entry.
        return q_2(validationErrors) { map -> map[formItem].orEmpty() }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        navigator.dispose()
    }

    /**
     * True if any edited value differs from its baseline, with missing baselines read as "".
     * Example: with empty initialValues, {item: ""} gives false and {item: "5000"} gives true.
     * Keys present only in initialValues are not checked.
     */
    fun hasChanges(): Boolean {
        return inputValues.value?.let {
            it.any { it.value != (initialValues[it.key] ?: "") }
        } ?: false
    }

    /**
     * Data class implementing the list item interface, so two instances with equal fields compare
     * equal.
     */
    data class UpdatedOtherDonationHistoryListItem(
        override val orderId: Long,
        override val paymentTotal: Long,
        override val paymentDate: String,
        override val message: String,
        override val note: String
    ) : OtherDonationHistoryListItemInterface
}
