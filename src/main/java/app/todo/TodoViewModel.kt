package app.todo

import androidx.lifecycle.ViewModel
import app.api.flow.BadgeActionCreator
import app.bridge.bridged
import app.callbacks4.CallbackConsumerB
import app.callbacks5.ActionConsumerU
import app.callbacks5.ActionConsumerV
import app.callbacks5.RegistrationCallback
import app.callbacks5.ResultHandler
import app.callbacks6.SwitchConsumerN
import app.certificate.SubscriptionHolder
import kotlin.Pair
import app.common.UnitValue
import app.dispatch.FragmentActionHandler
import app.dispatch.UiActionHandler
import app.callbacks4.CallbackConsumerB as OneStopConsumer
import app.events.HomeViewModelContract
import app.flux3.AppTokenObserver
import org.threeten.bp.format.DateTimeFormatter as DateFormats
import app.functions.ActionLambdaConsumer
import app.functions.UiActionHandler as ActionLambdaHandler
import app.mapper.RxUtils
import app.mapper.errorsOf
import app.mapper.observeOnMain
import app.mapper.successValuesOf
import com.gojuno.koptional.Optional as Event
import com.jakewharton.rxrelay2.BehaviorRelay
import jp.telrelia.app.model.manage.ToDoShopInterface
import com.jakewharton.rxrelay2.PublishRelay
import app.repo.user.SubscriptionViewModel
import app.result.Result
import app.belrora.ViewActionCallback
import app.search.ui.CallbackConsumer
import actions.OneStopModeLoader
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.certificate.DonationCertificateInformationResult
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.model.manage.ToDoUpdateInfo

class TodoViewModel(
        val appStore: HomeViewModelContract,
        val todoActionCreator: SubscriptionViewModel,
        val todoRepository: OneStopModeLoader,
        val donationActionCreator: SubscriptionHolder,
        val badgeActionCreator: BadgeActionCreator
) : ViewModel() {

    /**
     * Collects every subscription made in init. onCleared disposes it, and from then on anything
     * added with addTo is disposed at once.
     */
    val disposables = CompositeDisposable()

    /**
     * As a PublishRelay, this drops errors emitted while nobody is subscribed instead of replaying
     * them. Failures of the to-do, donation certificate, final tax return, received, activate and
     * status streams all arrive here.
     */
    val apiErrors = PublishRelay.create<ApiException>()

    /**
     * Replays the latest response to new subscribers. It has no value until the first successful
     * result arrives, and checkStatus relies on that.
     */
    val todoResponses = BehaviorRelay.create<Event<ToDoResponseInterface>>()
    /**
     * hide() exposes the stream without letting callers push values into the relay.
     */
    val todoListObservable get() = todoResponses.hide()
    val hasAnyTodo = BehaviorRelay.create<Boolean>()
    val todoMessages = BehaviorRelay.create<String>()
    private val registrationClicked = PublishRelay.create<UnitValue>()

    val oneStopCheckResults = BehaviorRelay.create<ToDoOneStopCheckResponseInterface>()

    val oneStopModes = BehaviorRelay.create<OneStopModeInterface>()
    private val status = PublishRelay.create<UnitValue>()

    val notices = PublishRelay.create<String>()
    private val activate = PublishRelay.create<UnitValue>()
    private val updateFinalTaxReturn = PublishRelay.create<UnitValue>()
    private val updateReceived = PublishRelay.create<UnitValue>()
    val todoUpdates = PublishRelay.create<Pair<Result<UnitValue, ApiException>, ToDoUpdateInfo>>()
    /** The update results, relayed after a failed update has set its check flag back. */
    @Suppress("UNCHECKED_CAST")
    val updateResultRelay get() = todoUpdates as PublishRelay<Pair<Result<*, *>, ToDoUpdateInfo>>

    /** The check flags of the latest ToDo response. */
    class CheckStatus(private val response: ToDoResponseInterface?) {
        var donationCertificateFlag: Boolean
            get() = response?.donationCertificateCheck ?: false
            set(value) { response?.donationCertificateCheck = value }
        var finalReturnFixedFlag: Boolean
            get() = response?.taxReturnCompleteCheck ?: false
            set(value) { response?.taxReturnCompleteCheck = value }
    }

    /**
     * Before any successful to-do result, the relay's value is null, so the CheckStatus wraps null
     * and both of its flags read false.
     */
    fun checkStatus() = CheckStatus(todoResponses.value?.toNullable())

    /** The shops of the to-do list and its two check boxes as last shown. */
    class ToDoChecks(
        var todos: List<ToDoShopInterface> = emptyList(),
        var finalReturnFixedChecked: Boolean = false,
        var donationCertificateChecked: Boolean = false
    ) {
        // Read-only aliases of the two check-box fields, under the response's flag names.
        val taxReturnCompleteCheck get() = finalReturnFixedChecked
        val donationCertificateCheck get() = donationCertificateChecked
    }
    /**
     * A single instance for the view model's lifetime. updateState mutates it in place, so an
     * object returned earlier by currentState also shows later updates.
     */
    val toDoState = ToDoChecks()
    fun currentState() = toDoState
    fun updateState(todos: List<ToDoShopInterface>, taxReturnCompleteCheck: Boolean, donationCertificateCheck: Boolean) {
        toDoState.todos = todos
        toDoState.finalReturnFixedChecked = taxReturnCompleteCheck
        toDoState.donationCertificateChecked = donationCertificateCheck
    }
    val todoItemsRelay = BehaviorRelay.create<List<ToDoShopInterface>>()
    val taxReturnCompleteRelay = BehaviorRelay.create<Boolean>()
    val checkedRelay = BehaviorRelay.create<Boolean>()
    /** Both check boxes are checked. */
    val allChecked = androidx.lifecycle.MutableLiveData<Boolean>()
    /** Sends the check boxes; the manage tab gives it the app's Retrofit. */
    lateinit var toDoRepository: ToDoCheckRepository
    fun hasToDoRepository() = this::toDoRepository.isInitialized
    val donationCertificates = BehaviorRelay.create<DonationCertificateInformationResult>()

    val refreshes = PublishRelay.create<UnitValue>()
    /** Fetches the to-do list straight from the API; ManageFragment gives it its client. */
    val actionCreator = ToDoActionCreator(appStore)

    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day, separated by
     * slashes.
     */
    val dateFormatter = DateFormats.ofPattern("yyyy/MM/dd")
    val badgeSync = AppTokenObserver(listOf(todoActionCreator), appStore)
    lateinit var applyTopBaseViewItem: ApplyTopBaseViewItem

    public override fun onCleared() {
        todoActionCreator.clear()

        badgeSync.release()
        disposables.dispose()
        actionCreator.clear()
    }

    init {
        val todoResults: Observable<Result<ToDoResponseInterface, ApiException>> = appStore.todoResult()
                .observeOnMain()
                .share()

        // todos
        todoResults
                .successValuesOf()
                .subscribe(ActionConsumerU(5,UiActionHandler(4,this)) )
                .addTo(disposables)

        // The latest to-do list, which the manage tab's lists are built from.
        todoResults
                .successValuesOf()
                .map { Event.toOptional(it) }
                .subscribe(todoResponses)
                .addTo(disposables)

        todoResults
                .errorsOf()
                .subscribe(apiErrors)
                .addTo(disposables)

        appStore.todoMessage()
                .observeOnMain()
                .subscribe(ActionConsumerV(4,ViewActionCallback(3, this)))
                .addTo(disposables)

        // The tab's mode (one-stop or final return) that its radio buttons load (FilterRadioListener).
        appStore.oneStopMode().ofType(OneStopModeInterface::class.java)
                .subscribe { ViewActionHandler(1, this)(it) }
                .addTo(disposables)

        // Only success values are consumed here, and failures of this stream are not forwarded to
        // apiErrors.
        appStore.getOneStopStatus()
                .observeOnMain()
                .bridged()
                .successValuesOf()
                .subscribe(OneStopConsumer(2,RegistrationCallback(5, this)))
                .addTo(disposables)

        appStore.oneStopCheckResult()
                .observeOnMain()
                .subscribe(
                        SwitchConsumerN(3, ResultHandler(4, this))
                )
                .addTo(disposables)

        appStore.todoUpdateResult()
                .bridged()
                .observeOnMain()
                .subscribe(
                        CallbackConsumerB(2, FragmentActionHandler(2, this))
                )
                .addTo(disposables)

        appStore.notice()
                .observeOnMain()
                .subscribe(
                        CallbackConsumer(1, FragmentActionHandler(2, this))
                )
                .addTo(disposables)

        (appStore.donationCertificateResult() as Observable<Result<DonationCertificateInformationResult, ApiException>>)
                .observeOnMain()
                .share()
                .apply {
                    // The cast fixes the element type, and share() lets this success branch and
                    // the error branch below use one upstream subscription.
                    successValuesOf()
                            .subscribe(ActionLambdaConsumer(3, ActionLambdaHandler(2, this@TodoViewModel)))
                            .addTo(disposables)
                    errorsOf().subscribe(apiErrors).addTo(disposables)
                }

        (appStore.finalTaxReturnUpdateResult() as Observable<Result<UnitValue, ApiException>>)
                .observeOnMain()
                .share()
                .apply {
                    // Successful final tax return updates go to a private PublishRelay, which only
                    // current subscribers see.
                    successValuesOf()
                            .subscribe(updateFinalTaxReturn)
                            .addTo(disposables)
                    errorsOf().subscribe(apiErrors).addTo(disposables)
                }

        (appStore.receivedUpdateResult() as Observable<Result<UnitValue, ApiException>>)
                .observeOnMain()
                .share()
                .apply {
                    successValuesOf()
                            .subscribe(updateReceived)
                            .addTo(disposables)
                    errorsOf().subscribe(apiErrors).addTo(disposables)
                }

        (appStore.activateResult() as Observable<Result<UnitValue, ApiException>>)
                .observeOnMain()
                .share()
                .apply {
                    successValuesOf()
                            .subscribe(activate)
                            .addTo(disposables)
                    errorsOf().subscribe(apiErrors).addTo(disposables)
                }

        (appStore.statusResult() as Observable<Result<UnitValue, ApiException>>)
                .observeOnMain()
                .share()
                .apply {
                    successValuesOf()
                            .subscribe(status)
                            .addTo(disposables)
                    errorsOf().subscribe(apiErrors).addTo(disposables)
                }
    }

    /**
     * Replaces applyTopBaseViewItem with a new item. This must run before anything reads that
     * lateinit property, which throws while unset.
     */
    fun setApplyTopBaseViewItem(
            viewYear: String,
            isFinalTaxReturnComplete: Boolean,
            isDonationCertificateReceivedComplete: Boolean
    ) {
        val viewItem = ApplyTopBaseViewItem(viewYear, isFinalTaxReturnComplete, isDonationCertificateReceivedComplete)
        viewItem.viewYear = viewYear
        viewItem.isFinalTaxReturnComplete = isFinalTaxReturnComplete
        viewItem.isDonationCertificateReceivedComplete = isDonationCertificateReceivedComplete
        applyTopBaseViewItem = viewItem
    }
}
