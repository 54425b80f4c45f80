/*
 * Holds the state of the review posting form and turns store results into UI streams. At
 * construction it subscribes to the form result from appStore. Successes are split into the load
 * state and the item list, and errors go to apiErrorSubject. It also subscribes to the
 * registration result: failures are sorted into validation errors or plain submit errors, and
 * successes go to completedSubject. The form list adapter calls onFormItemChanged, which stores
 * the value and then re-validates the item, so values and errors each live in one relay map keyed
 * by form item. All subscriptions are held in disposables and released in onCleared.
 */
package jp.telrelia.app.ui.review.posting

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import domain.ReviewPostingNavigator
import domain.ReviewPostingRepository
import form.FormListAdapter
import form.FormState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import app.events.HomeViewModelContract as AppStore
import submission.ReviewSubmissionResult
import util.mapNotNull
import util.onlyError
import util.onlySuccess
import util.toReactiveStream

class BelroRaActivityViewModel(
    belroRaRepository: ReviewPostingRepository,
    val appStore: AppStore
) : ViewModel(), FormListAdapter.FormItemListener {

    /**
     * The same repository object, used through its navigator type so onCleared can clear it.
     */
    val belroRaNavigator: ReviewPostingNavigator = belroRaRepository
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Has no initial value, so subscribers receive nothing until an item is accepted.
     */
    val ownProductItemSubject: BehaviorRelay<ReviewOwnProductItemInterface> = BehaviorRelay.create()

    val formLoadStateSubject: BehaviorRelay<FormState.Loaded> = BehaviorRelay.create()

    val formItemsSubject: BehaviorRelay<List<BelroRaFormItem>> = BehaviorRelay.createDefault(emptyList())

    /**
     * Starts as an empty map rather than unset, so the map-copying updates below find a current
     * value from the first edit.
     */
    val formValuesSubject: BehaviorRelay<Map<BelroRaFormItem, String>> =
        BehaviorRelay.createDefault(emptyMap())

    val formErrorsSubject: BehaviorRelay<Map<BelroRaFormItem, List<FormValidationError>>> =
        BehaviorRelay.createDefault(emptyMap())

    /**
     * Errors are delivered only to current subscribers and are not replayed to later ones.
     */
    val apiErrorSubject: PublishRelay<ApiException> = PublishRelay.create()

    val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val loadingStream = loadingSubject.toReactiveStream()

    val completedSubject: PublishRelay<ReviewSubmissionResult> = PublishRelay.create()

    val submitErrorSubject: PublishRelay<ApiException> = PublishRelay.create()

    val validationErrorSubject: PublishRelay<ReviewRegistrationValidationError> = PublishRelay.create()

    val submittingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        // Every emission of this stream, success or error, reaches all four subscriptions below.
        val formResult = u0_2.h(appStore.reviewFormResult.v(1L)).u()
        disposables.add(
            formResult.onlySuccess()
                .map { it.formLoadState }
                .subscribe(formLoadStateSubject)
        )
        disposables.add(
            formResult.onlySuccess()
                .map { it.formItems }
                .subscribe(formItemsSubject)
        )
        disposables.add(formResult.onlyError().subscribe(apiErrorSubject))
        // Runs for each result regardless of outcome, so the loading flag clears after both
        // success and failure.
        disposables.add(formResult.subscribeBy { loadingSubject.accept(false) })

        val registrationResult = appStore.reviewRegistrationResult.u()
        disposables.add(
            registrationResult.onlyError()
                .mapNotNull { it.validationError }
                .subscribeBy { validationErrorSubject.accept(it) }
        )
        // Errors that carry a validation error go only to validationErrorSubject, and this filter
        // keeps them out of submitErrorSubject, so each failure is reported once.
        disposables.add(
            registrationResult.onlyError()
                .filter { it.validationError == null }
                .subscribe(submitErrorSubject)
        )
        // Cleared on every result, so the submitting flag drops whether registration succeeded or
        // failed.
        disposables.add(registrationResult.subscribeBy { submittingSubject.accept(false) })
        disposables.add(registrationResult.onlySuccess().subscribe(completedSubject))
    }

    override fun validateFormItem(
        adapter: FormListAdapter,
        formItem: FormItemInterface,
        value: String
    ) {
        // Items of other types are ignored, and their errors stay unchanged.
        if (formItem !is BelroRaFormItem) return

        val errors = FormValidator.validate(formItem.validationRule, value)
        // Copies the current map, replaces this item's entry and publishes the copy, so the
        // previously emitted map is not changed in place. An empty error list is stored too, which
        // clears earlier errors for the item.
        formErrorsSubject.value?.toMutableMap()?.apply {
            put(
                formItem, errors
            )
            formErrorsSubject.accept(this)
        }
    }

    /**
     * Because formErrorsSubject is a BehaviorRelay, a new subscriber gets the item's current
     * errors at once and then each later update; an item with no entry yields an empty list.
     */
    override fun getFormItemErrors(
        adapter: FormListAdapter,
        formItem: FormItemInterface
    ): Observable<List<FormValidationError>> =
        formErrorsSubject.map { it[formItem].orEmpty() }

    override fun onFormItemChanged(
        adapter: FormListAdapter,
        formItem: FormItemInterface,
        value: String
    ) {
        if (formItem !is BelroRaFormItem) return

        formValuesSubject.value?.toMutableMap()?.apply {
            set(
                formItem, value
            )
            formValuesSubject.accept(this)
        }

        // Validation runs after the value is published, so each edit emits the new value first and
        // then its errors.
        validateFormItem(adapter, formItem, value)
    }

    /**
     * Reads the latest value synchronously and returns null for an item never edited or not a
     * BelroRaFormItem.
     */
    override fun getFormItemValue(
        adapter: FormListAdapter,
        formItem: FormItemInterface
    ) = formValuesSubject.value?.get(formItem)

    override fun onCleared() {
        // Disposing first stops the result subscriptions before the navigator is cleared.
        disposables.dispose()
        belroRaNavigator.clear()
    }
}
