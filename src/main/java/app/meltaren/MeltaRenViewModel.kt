/*
 * Holds the PIN step's inputs and turns them into MeltaRenViewItem snapshots published on
 * viewItemSubject. The fragment's listeners write the inputs and the touched and agreed flags,
 * then call createViewItem to validate against the two patterns and republish. Each later change
 * of the injected app store also triggers a rebuild. The aliases state, stateRelay and states all
 * point at the same relay.
 */
package app.meltaren

import kotlin.text.Regex as g_2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import androidx.lifecycle.ViewModel
import app.mapper.Base64Text
import app.flux3.Releasable as StartOverRouter
import app.rx.toV2Observable
import app.events.HomeViewModelContract as AppStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class MeltaRenViewModel @Inject constructor(
    private val router: StartOverRouter,
    private val appStore: AppStore,
    /** The one-stop store the entered PINs are dispatched into. */
    val pinStore: actions.OneStopStore
) : ViewModel() {
    companion object {
        /**
         * The support PIN must be exactly four digits, so "1234" passes and "123a" fails; the
         * certificate PIN must be 6 to 16 uppercase letters or digits, so "ABC123" passes and
         * "abc123" fails.
         */
        val SUPPORT_PIN_PATTERN = g_2("^\\d{4}$")
        val ELECTRONIC_CERTIFICATE_PIN_PATTERN = g_2("^[A-Z0-9]{6,16}$")
    }

    private val disposables = CompositeDisposable()

    val viewItemSubject: BehaviorRelay<MeltaRenViewItem> = BehaviorRelay.createDefault(MeltaRenViewItem.EMPTY)
    @JvmField val stateRelay: BehaviorRelay<MeltaRenViewItem> = viewItemSubject
    /**
     * The relay is created with EMPTY as its default and RxRelay refuses nulls, so value always
     * holds an item here and in getViewItem.
     */
    val state: MeltaRenViewItem get() = viewItemSubject.value!!
    val eventSubject = PublishRelay.create<Unit>()

    var supportPinInput: Base64Text = Base64Text.EMPTY
    var electronicCertificatePinInput: Base64Text = Base64Text.EMPTY
    var supportPinTouched: Boolean = false
    var electronicCertificatePinTouched: Boolean = false
    var isAgreed: Boolean = false

    /** The views read the view item from here; the submit and agree clicks republish it. */
    val states get() = viewItemSubject
    val supportPin get() = supportPinInput
    val electronicCertificatePin get() = electronicCertificatePinInput

    fun currentState(): MeltaRenViewItem = createViewItem()

    init {
        appStore
            .stateChanges()
            .skip(1)
            .toV2Observable()
            .subscribe {
                viewItemSubject.accept(createViewItem())
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        router.release()
    }

    /** 現在のViewItemを返す */
    fun getViewItem(): MeltaRenViewItem {
        return viewItemSubject.value!!
    }

    /** ViewItemのコピーを生成する */
    fun createViewItem(): MeltaRenViewItem {
        // Starts from the current item, so fields not set here, such as supportPin and the shown
        // flags, carry over unchanged.
        val viewModel = getViewItem()
        val supportPinValidate = SUPPORT_PIN_PATTERN.matches(supportPinInput.decode2())
        val electronicCertificatePinValidate = ELECTRONIC_CERTIFICATE_PIN_PATTERN.matches(electronicCertificatePinInput.decode2())
        return viewModel.copy(
            isFocusSupportPin = false,
            isFocusElectronicCertificatePin = false,
            isShownSupportPinError = !supportPinValidate && supportPinTouched,
            isShownElectronicCertificatePinError = !electronicCertificatePinValidate && electronicCertificatePinTouched,
            isAgree = isAgreed,
            enabledNextButton = supportPinValidate && electronicCertificatePinValidate && isAgreed)
    }
}
