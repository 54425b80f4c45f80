package app.data

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bitmap2.WithholdingSlipPresenter
import app.events.HomeViewModelContract
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executor
import jp.telrelia.app.R

/**
 * 源泉徴収票画面のデータを扱うクラス
 */
class WithholdingSlipViewModel(
        val context: Context,
        val appStore: HomeViewModelContract,
        val navigator: WithholdingSlipPresenter
) : ViewModel(), Executor {

    val isLoading = BehaviorRelay.createDefault(false)

    val errorEvents: BehaviorRelay<Event<Throwable>> = BehaviorRelay.createDefault(ResetEvent)

    val finishEvents = PublishRelay.create<Unit>()

    val messageEvents = PublishRelay.create<InfoClickEvent>()

    val isBusy = BehaviorRelay.createDefault(false)

    var lastAmountPaid: Long = 0L

    var lastAmountAfterDeduction: Long = 0L

    var lastTotalDeduction: Long = 0L

    val amountTitle: MutableLiveData<String> = MutableLiveData()

    val amountValue: MutableLiveData<String> = MutableLiveData()

    val deductionTitle: MutableLiveData<String> = MutableLiveData()

    val totalTitle: MutableLiveData<String> = MutableLiveData()

    val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = context.getString(R.string.resident_payment_deduction_label2)
    }

    val contentVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = View.VISIBLE
    }

    val progressVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = View.INVISIBLE
    }

    val emptyVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = View.INVISIBLE
    }

    /** The amounts the user sends back to the web page (the screen's send button). */
    val eventSink: PublishRelay<InfoClickEvent> = PublishRelay.create()

    /** Taps on the shutter: the screen takes a picture and hands it to read. */
    val pictureRequests: PublishRelay<Unit> = PublishRelay.create()

    /** The send button shows once all three amounts are read. */
    val totalVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }

    private val disposables = CompositeDisposable()

    private val itemAdapter: WithholdingSlipItemAdapter = WithholdingSlipItemAdapter(this)

    init {

        appStore.getResponseEvents()
                .subscribeBy(onNext = ::receiveAccount)
                .addTo(disposables)

        // combineLatest waits for both sources to emit once, then re-emits on every change of
        // either.
        Observables.combineLatest(
                appStore.getAccount(),
                appStore.getResponseEvents().map(::mapResponseEvent)
        ).subscribeBy(onNext = ::receiveAccountAndResponse)
                .addTo(disposables)

        Observables.combineLatest(
                appStore.getData(),
                appStore.getAccount().map(::mapAccount)
        ).subscribeBy(onNext = ::receiveDataAndAccount)
                .addTo(disposables)

        // Emits only after isLoading and all three mapped sources have each emitted once; the
        // inner value is true only when all three mapped values are true.
        Observables.combineLatest(
                isLoading,
                Observable.combineLatest(
                        appStore.getResponseEvents().map(::mapAmountPaidResponse),
                        appStore.getAccount().map(::mapMicTypeResponse),
                        appStore.getData().map(::mapAmountAfterDeductionAndTotalDeductionResponse),
                        BooleanAndCombiner<Boolean, Boolean, Boolean, Boolean>())
        ).subscribeBy(onNext = ::progress)
                .addTo(disposables)

        // skip(1) drops each store stream's first emission, so only later emissions reach
        // showError.
        Observable
                .merge(
                        appStore.getResponseEvents().skip(1),
                        appStore.getAccount().skip(1),
                        appStore.getData().skip(1)
                ).subscribeBy(onNext = ::showError)
                .addTo(disposables)

        // Any source may emit first; account and data items pass only when their filter returns
        // true.
        Observable.merge(
                appStore.getResponseEvents()
                        .map(::mapTerminatedResponse),
                appStore.getAccount()
                        .filter(::mapInvalidTypeResponse)
                        .map(::mapInvalidTypeAccount),
                appStore.getData()
                        .filter(::mapTranslateErrorResponse)
                        .map(::mapCirculationTypeResponse)
        )
                .subscribe(::showFeedbackAlert)
                .addTo(disposables)

        appStore.getColor()
                .subscribeBy(onNext = ::receiveColor)
                .addTo(disposables)

        errorEvents
                .subscribeBy(onNext = ::processViewEvent)
                .addTo(disposables)

        navigator.dispatchScanningAmounts()
    }

    private fun receiveColor(resid: DialogOptionBundle) {
        itemAdapter.dispatch(resid)
    }

    /**
     * Runs the command on the calling thread during subscribe; the disposable is kept so onCleared
     * releases it.
     */
    override fun execute(command: Runnable) {
        Single.create(RunnableSingleAdapter(command))
                .subscribe()
                .addTo(disposables)
    }

    public override fun onCleared() {
        // clear, not dispose, leaves the container usable, so later execute calls can still add to
        // it.
        disposables.clear()
        navigator.dispose()
    }

    private fun receiveColor(value: Any?) = receiveColor(value as DialogOptionBundle)

    /** The amount a store value holds: null while it is still being read or when reading failed. */
    private fun amountOf(value: Any?): Long? = (value as? Event<*>)?.toNullable() as? Long

    /** The amount paid; until it is read, its row asks for it (it is read first). */
    private fun receiveAccount(value: Any?) {
        lastAmountPaid = amountOf(value) ?: 0L
        amountValue.value = formatAmountLabel(amountOf(value), true)
    }

    private fun mapResponseEvent(value: Any?) = amountOf(value) != null

    /** The amount after deduction; its row asks for it once the amount paid is read. */
    private fun receiveAccountAndResponse(pair: Pair<Any?, Any?>) {
        lastAmountAfterDeduction = amountOf(pair.first) ?: 0L
        deductionTitle.value = formatAmountLabel(amountOf(pair.first), pair.second == true)
    }

    private fun mapAccount(value: Any?) = amountOf(value) != null

    /** The total deduction; its row asks for it once the amount after deduction is read. */
    private fun receiveDataAndAccount(pair: Pair<Any?, Any?>) {
        lastTotalDeduction = amountOf(pair.first) ?: 0L
        totalTitle.value = formatAmountLabel(amountOf(pair.first), pair.second == true)
    }

    private fun mapAmountPaidResponse(value: Any?) = amountOf(value) != null

    private fun mapMicTypeResponse(value: Any?) = amountOf(value) != null

    private fun mapAmountAfterDeductionAndTotalDeductionResponse(value: Any?) = amountOf(value) != null

    /** The spinner shows while loading; the slip can be sent once all three amounts are read. */
    private fun progress(pair: Pair<Boolean, Boolean>) {
        progressVisibility.value = if (pair.first) View.VISIBLE else View.INVISIBLE
        isBusy.accept(!pair.first && pair.second)
        totalVisibility.value = if (!pair.first && pair.second) View.VISIBLE else View.GONE
        // The shutter shows while an amount is still to be read.
        contentVisibility.value = if (pair.second) View.GONE else View.VISIBLE
    }

    /** A failed reading is passed on as an error event. */
    private fun showError(value: Any?) {
        val error = (value as? Event<*>)?.toNullable() as? Throwable ?: return
        errorEvents.accept(com.gojuno.koptional.Some(error))
    }

    /** The amounts read so far, after each change of the store. */
    private fun mapTerminatedResponse(value: Any?) = InfoClickEvent(lastAmountPaid, lastAmountAfterDeduction, lastTotalDeduction)

    private fun mapInvalidTypeResponse(value: Any?) = amountOf(value) != null

    private fun mapInvalidTypeAccount(value: Any?) = mapTerminatedResponse(value)

    private fun mapTranslateErrorResponse(value: Any?) = amountOf(value) != null

    private fun mapCirculationTypeResponse(value: Any?) = mapTerminatedResponse(value)

    /** The amounts read go to the screen. */
    private fun showFeedbackAlert(event: Any?) {
        messageEvents.accept(event as InfoClickEvent)
    }

    /** An error shows the empty view, and the title says that no amount was found. */
    private fun processViewEvent(event: Event<Throwable>) {
        val failed = event.toNullable() != null
        emptyVisibility.value = if (failed) View.VISIBLE else View.INVISIBLE
        title.value = context.getString(if (failed) R.string.withholding_slip_no_amount else R.string.resident_payment_deduction_label2)
    }

    /** The amounts handed back, in the order they are read: paid, after deduction, total deduction. */
    val infoTitle: Long get() = lastAmountPaid
    val infoMessage: Long get() = lastAmountAfterDeduction
    val infoDetail: Long get() = lastTotalDeduction

    /** The loading flag under the name the screen's binding reads. */
    val loadingRelay get() = isLoading

    /**
     * Reads the next amount not yet read (paid, then after deduction, then total deduction) off a
     * picture of the slip; loading shows until the reading is done.
     */
    fun read(bitmap: android.graphics.Bitmap) {
        val type = when {
            lastAmountPaid == 0L -> jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType.AMOUNT_PAID
            lastAmountAfterDeduction == 0L -> jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType.AMOUNT_AFTER_DEDUCTION
            lastTotalDeduction == 0L -> jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType.TOTAL_AMOUNT_OF_DEDUCTION
            else -> { isLoading.accept(false); return }
        }
        isLoading.accept(true)
        errorEvents.accept(ResetEvent)
        navigator.detect(type, bitmap)
                .subscribeBy(onSuccess = { isLoading.accept(false) }, onError = { isLoading.accept(false) })
                .addTo(disposables)
    }

    /**
     * A non-null amount always wins; include only picks between the two fallback labels. Example:
     * amount 1200 formats label3 with 1200.
     */
    fun formatAmountLabel(amount: Long?, include: Boolean) = when {
        amount != null -> context.getString(R.string.resident_payment_deduction_label3, amount)
        include -> context.getString(R.string.resident_payment_deduction_label1)
        else -> context.getString(R.string.resident_payment_deduction_label)
    }
}
