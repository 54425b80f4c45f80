/*
 * Holds the review form's state in Rx relays and keeps it in step with the app store. Store state
 * feeds formState, formItems and apiErrors. Store results feed submitErrors, registrationSuccess
 * and several handlers. The FormAdapter calls onFieldChanged, which writes the value and then
 * validates it into formErrors; getFieldValue and observeFieldErrors read both back. Every
 * subscription goes into disposables, which onCleared disposes before it releases the navigator.
 */
package review

import androidx.lifecycle.ViewModel
import app.api.flow.ApiMapper
import app.api.mapper.ResultPredicate
import app.calendar.listeners.ActionFunction as ScreenStateChangeHandler
import app.api.result.toApiResult
import app.callbacks3.UiActionHandler as ErrorHandler
import app.callbacks3.ResultHandlerDispatcher
import app.callbacks4.FormAdapter
import app.callbacks4.ScreenItem
import app.events.HomeViewModelContract
import app.home.ui.ResultMapper
import app.navigation.Navigator
import app.onestop2.VerifyingResultFilter
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.mapper.wrapAsSource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface

@HiltViewModel
class BelroRaViewModel @Inject constructor(
    private val navigator: Navigator,
    private val appStore: HomeViewModelContract
) : ViewModel(), FormAdapter.FormInputListener {
    /**
     * Owns every subscription made in init and is emptied only in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Exposes the injected navigator under another name; it is the same instance.
     */
    val repository: Navigator get() = navigator

    /**
     * Nothing in this class feeds this relay.
     */
    val ownProductItem: BehaviorRelay<ReviewOwnProductItemInterface> = BehaviorRelay.create()
    val formState = BehaviorRelay.create<ScreenItem.ReviewRuleItem>()

    val formItems: BehaviorRelay<List<BelroRaFormItem>> =
        BehaviorRelay.createDefault(emptyList())
    /**
     * These relays start with empty defaults, so .value is non-null from the start. The let blocks
     * in validateField and onFieldChanged rely on that to run.
     */
    val formValues: BehaviorRelay<Map<BelroRaFormItem, String>> =
        BehaviorRelay.createDefault(emptyMap())
    val formErrors: BehaviorRelay<Map<BelroRaFormItem, List<FormValidationError>>> =
        BehaviorRelay.createDefault(emptyMap())

    /** The form's rows: each form item as the screen item of its input kind. */
    val belroRaFormViewItems: Observable<List<ScreenItem>> = formItems.map { items ->
        items.mapNotNull {
            // mapNotNull drops any item that is not one of these three kinds. For example, three
            // items where one is of another kind give two rows.
            when (it) {
                is FormItemInterface.TextInputSingleLine -> ScreenItem.TextSingleLineItem(it)
                is FormItemInterface.TextInputMultiLine -> ScreenItem.TextMultiLineItem(it)
                is FormItemInterface.Selection -> ScreenItem.SelectionItem(it)
                else -> null
            }
        }
    }

    /**
     * A PublishRelay keeps nothing, so an error emitted before a subscriber attaches is lost,
     * unlike with the behavior relays.
     */
    val apiErrors = PublishRelay.create<ApiException>()
    val loading = BehaviorRelay.createDefault(false)
    val loadingState = loading.wrapAsSource()

    val registrationSuccess = PublishRelay.create<Unit>()
    val submitErrors = PublishRelay.create<ApiException>()
    val validationErrors = PublishRelay.create<ReviewRegistrationValidationError>()

    /**
     * Starts false and is never written in this class.
     */
    val inProgress = BehaviorRelay.createDefault(false)


    init {
        // The first emission of the store state is skipped
        appStore.state().skip(1).toApiResult().share().apply {
            // The unchecked cast throws ClassCastException if ApiMapper(9) returns anything other
            // than a ReviewRuleItem.
            successValuesOf()
                .map { ApiMapper(9)(it) as ScreenItem.ReviewRuleItem }
                .subscribe(formState)
                .addTo(disposables)

            successValuesOf()
                .map { ResultMapper(7)(it) as List<BelroRaFormItem> }
                .subscribe(formItems)
                .addTo(disposables)

            errorsOf()
                .subscribe(apiErrors)
                .addTo(disposables)

            // Inside apply, this is the shared observable, so the view model must be passed as
            // this@BelroRaViewModel. Every result, success or error, reaches this handler.
            subscribeBy(onNext = { ScreenStateChangeHandler(12, this@BelroRaViewModel)(it) })
                .addTo(disposables)

        }

        // Unlike the state stream, results are not skipped, so the first result is handled too.
        appStore.results().toApiResult().share().run {
            // resultErrors is not shared itself, so each of its two subscribers gets its own chain
            // from the shared source.
            val resultErrors = errorsOf()
            resultErrors
                .flatMap { VerifyingResultFilter(1)(it) }
                .subscribeBy(
                    onNext = { ResultHandlerDispatcher(10, this@BelroRaViewModel)(it) }
                )
                .addTo(disposables)

            resultErrors
                .filter { ResultPredicate(6)(it) as Boolean }
                .subscribe(submitErrors)
                .addTo(disposables)

            subscribeBy(onNext = { ErrorHandler(8, this@BelroRaViewModel)(it) })
                .addTo(disposables)

            // The success payload is dropped, so registrationSuccess only signals that a success
            // arrived.
            successValuesOf().map { Unit }.subscribe(registrationSuccess)
                .addTo(disposables)

        }
    }

    /**
     * Items that are not BelroRaFormItem are ignored. The map is copied and replaced, so
     * observers see a new map and an empty result clears that item's errors.
     */
    override fun validateField(formAdapter: FormAdapter, formItem: FormItemInterface?, value: String) {
        if (formItem !is BelroRaFormItem) return
        val result = FormValidator.validate(formItem.validationRule, value)
        formErrors.value?.let {
            val copied = it.toMutableMap()
            copied[formItem] = result
            formErrors.accept(copied)
        }
    }

    /**
     * Returns null when formItem is null or when the item has never been edited.
     */
    override fun getFieldValue(formAdapter: FormAdapter, formItem: FormItemInterface?): String? =
        formValues.value?.get(formItem)

    override fun onFieldChanged(formAdapter: FormAdapter, formItem: FormItemInterface?, value: String) {
        if (formItem !is BelroRaFormItem) return
        // The value is stored before validating, so an observer that combines values and errors
        // already sees the new value when the errors for it are emitted.
        formValues.value?.let {
            val copied = it.toMutableMap()
            copied[formItem] = value
            formValues.accept(copied)
        }
        validateField(formAdapter, formItem, value)
    }

    /**
     * Emits whenever any field's errors change, not only this item's, and gives an empty list when
     * the item has none. Because formErrors is a BehaviorRelay, a new subscriber gets the current
     * list at once.
     */
    override fun observeFieldErrors(adapter: FormAdapter, formItem: FormItemInterface): Observable<List<FormValidationError>> =
        formErrors.map { it[formItem] ?: listOf() }

    override fun onCleared() {
        disposables.dispose()
        navigator.release()
    }
}
