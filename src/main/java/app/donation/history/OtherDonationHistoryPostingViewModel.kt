package app.donation.history

import app.callbacks4.FormAdapter
import app.callbacks4.ScreenItem
import app.donationhistory.DonationHistoryRepository
import app.events.HomeViewModelContract
import app.mapper.BooleanState
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.mapper.wrapAsSource
import rxutil.applySchedulers
import app.result.Result
import com.gojuno.koptional.Optional
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleItemsInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

/**
 * Reactive ViewModel for other donation history posting screen using RxJava.
 */
class OtherDonationHistoryPostingViewModel(
    val repository: DonationHistoryRepository,
    val appStore: HomeViewModelContract
) : ViewModel(), FormAdapter.FormInputListener {

    val disposables = CompositeDisposable()

    // State
    val stateRelay = BehaviorRelay.create<ScreenItem.DonationRuleItem>()

    val itemsRelay = BehaviorRelay.createDefault<List<OtherDonationHistoryPostingFormItem>>(emptyList())
    val items: BooleanState = itemsRelay.map { formItems -> formItems.isNotEmpty() }.wrapAsSource()

    val valuesRelay = BehaviorRelay.createDefault<Map<OtherDonationHistoryPostingFormItem, String>>(emptyMap())

    /**
     * Tracks the initial (saved) values for each field.
     * Used to determine if there are unsaved changes.
     */
    var initialValues: Map<OtherDonationHistoryPostingFormItem, String> = emptyMap()
    /**
     * Latest validation errors per field. Each validation replaces that field's list rather than
     * appending to it.
     */
    val validationErrorsRelay = BehaviorRelay.createDefault<Map<OtherDonationHistoryPostingFormItem, List<FormValidationError>>>(emptyMap())
    val apiErrorRelay = PublishRelay.create<ApiException>()

    val loadingRelay = BehaviorRelay.createDefault(false)
    val loading: BooleanState = loadingRelay.wrapAsSource()
    val completedRelay = PublishRelay.create<Unit>()
    val errorRelay = PublishRelay.create<ApiException>()
    val validationErrorRelay = PublishRelay.create<DonationHistoryPostingValidationError>()

    val submitEnabledRelay = BehaviorRelay.createDefault<Boolean>(false)
    /** Each press of the submit button. */
    val submitSignals = PublishRelay.create<app.events.Signal>()

    // Parameters
    val appStoreRef: HomeViewModelContract = appStore

    /**
     * Order id of the item being edited; null while a new item is added.
     */
    var editingOrderId: Long? = null

    /** Puts the first texts into the form; they also count as the saved values. */
    fun emitItems(values: Map<OtherDonationHistoryPostingFormItem, String?>) {
        val texts = values.mapNotNull { (item, text) -> text?.let { item to it } }.toMap()
        initialValues = texts
        valuesRelay.accept(texts)
    }



    init {
        // skip(1) drops the first emission of postingFormState. share() lets the four subscribers
        // below reuse one upstream subscription instead of subscribing once each.
        (appStore.postingFormState() as Observable<Optional<Result<OtherDonationHistoryRuleResponseInterface, ApiException>>>).skip(1)
            .map { it.toNullable()!! }.applySchedulers().share()
            .apply {
            // Handle state
            successValuesOf().map { ScreenItem.DonationRuleItem(it.descriptions) }.subscribe(stateRelay).apply {
                addTo(disposables)
            }

            // Each success rebuilds the form items from the rules it carries; the payment date
            // range is the current year.
            successValuesOf().flatMap { onBind(it.rules) }.subscribe(itemsRelay).apply {
                addTo(disposables)
            }

            errorsOf().subscribe(apiErrorRelay).addTo(disposables)

            // Loading (set when the fetch starts) ends after either Success or
            // Failure.
            subscribeBy(
                onNext = {
                    when (it) {
                        is Result.Success,
                        is Result.Failure -> {
                            loadingRelay.accept(false)
                        }
                    }
                },
            )
                .addTo(disposables)
        }

        // Errors are split by type: validation errors go only to validationErrorRelay, and every
        // other error goes only to errorRelay.
        (appStore.postingResult() as Observable<Result<Unit, ApiException>>).share().apply {

            errorsOf()
                .flatMap(ValidationErrorMapper()::invoke)
                .subscribeBy(
                    onNext = {
                        validationErrorRelay.accept(it)
                    },
                )
                .addTo(disposables)

            errorsOf()
                .filter { it !is DonationHistoryPostingValidationError }
                .subscribe(errorRelay)
                .addTo(disposables)

            subscribeBy(
                onNext = {
                    when (it) {
                        is Result.Success -> {
                            loadingRelay.accept(false)
                        }

                        is Result.Failure -> {
                            loadingRelay.accept(false)
                        }
                    }
                },
            )
                .addTo(disposables)

            successValuesOf().subscribe(completedRelay).addTo(disposables)
        }
    }

    /**
     * Form items in display order: payment date, payment amount, message, note, each with its rule
     * from the response. The date can be picked within the year the list is built in.
     */
    private fun onBind(rules: OtherDonationHistoryRuleItemsInterface): Observable<List<OtherDonationHistoryPostingFormItem>> {
        return Observable.just(
            buildList {
                add(OtherDonationHistoryPostingFormItem.PaymentDate(
                    availableYear = LocalDate.now().year,
                        validationRule = rules.paymentDate
                ))
                add(OtherDonationHistoryPostingFormItem.PaymentAmount(validationRule = rules.paymentAmount))
                add(
                    OtherDonationHistoryPostingFormItem.Message(
                        validationRule = rules.message
                    )
                )
                // Note field, added in both add and edit mode
                add(
                    OtherDonationHistoryPostingFormItem.Note(
                        validationRule = rules.note
                    )
                )
            }
        )
    }

    override fun validateField(
        adapter: FormAdapter,
        fii: FormItemInterface?,
        value: String
    ) {
        // Items of other form types are ignored and never get errors recorded.
        if (fii !is OtherDonationHistoryPostingFormItem) {
            return
        }
        val errors = FormValidator.validate(fii.validationRule, value)
        // The map is copied and the copy is pushed, so subscribers get a new map instead of one
        // changed after it was emitted.
        val currentErrors = validationErrorsRelay.value?.toMutableMap()
        if (currentErrors != null) {
            currentErrors[fii] = errors
            validationErrorsRelay.accept(currentErrors)
        }
    }

    override fun getFieldValue(
        adapter: FormAdapter,
        fii: FormItemInterface?
    ) : String? {
        return valuesRelay.value?.get(fii)
    }

    override fun onFieldChanged(
        adapter: FormAdapter,
        fii: FormItemInterface?,
        value: String
    ) {
        if (fii !is OtherDonationHistoryPostingFormItem) {
            return
        }
        val currentValues = valuesRelay.value?.toMutableMap()
        if (currentValues != null) {
            currentValues[fii] = value
            valuesRelay.accept(currentValues)
        }
        // The value is published before it is validated, so listeners combining both relays see
        // the new value before its errors.
        validateField(adapter, fii, value)
    }

    override fun observeFieldErrors(
        adapter: FormAdapter,
        formItem: FormItemInterface
    ) : Observable<List<FormValidationError>> {
        // A field without an entry yields an empty list. The relay replays the latest map to new
        // subscribers.
        return validationErrorsRelay
            .map { errors -> errors[formItem] ?: emptyList() }
    }

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    /**
     * Check if there are unsaved changes by comparing current values with initial values.
     * Returns true if any field has been modified from its initial value.
     */
    fun hasUnsavedChanges(): Boolean {
        val currentValues = valuesRelay.value
        // Nothing entered means no changes, whatever initialValues holds.
        if (currentValues.isNullOrEmpty()) {
            return false
        }
        // Only fields present in the current values are compared, and a missing initial value
        // counts as an empty string. For example, with no initial value, typing "a" and then
        // erasing it back to "" gives no change.
        return currentValues.any { (fii, value) ->
            val initialValue = initialValues[fii] ?: ""
            value != initialValue
        }
    }

    /** The id of the donation history being edited; null for a new one. */
    val donationHistoryId: Long? get() = editingOrderId
    /** The form's current values. */
    val formValues get() = valuesRelay

    data class UpdatedOtherDonationHistoryListItem(
        override val orderId: Long,
        override val paymentTotal: Long,
        override val paymentDate: String,
        override val message: String,
        override val note: String
    ) : OtherDonationHistoryListItemInterface
}
