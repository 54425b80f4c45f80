/*
 * Turns the store's result streams into separate relays that the password-change screen subscribes
 * to. Each shared result stream is split into its successes and its errors, and each half feeds
 * its own relay; the strength stream feeds only successes. The relays only emit, so errors reach
 * the screen as values rather than ending its streams. onCleared disposes these subscriptions and
 * clears both repositories.
 */
package app.ui.passwordchange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.Unit as UnitValue
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.repo.favorite.DependencyBundle
import app.time.PasswordStrengthChecker
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

class PasswordChangeViewModel(
        val appStore: HomeViewModelContract,
        val changePasswordRepository: DependencyBundle,
        val passwordStrengthRepository: PasswordStrengthChecker
) :
        ViewModel() {

    /**
     * Relays have no terminal events, so an upstream error forwarded here arrives as a plain
     * value.
     */
    val apiErrorEvents = PublishRelay.create<ApiException>()
    val policyErrorEvents = PublishRelay.create<UnitValue>()
    val changeErrorEvents = PublishRelay.create<ApiException>()
    val changeSuccessEvents = PublishRelay.create<UnitValue>()
    val strengthErrorEvents = PublishRelay.create<ApiException>()
    val strengthEvents = PublishRelay.create<PasswordStrengthResponseInterface>()

    val disposables = CompositeDisposable()

    /** True while the confirmation screen's change request runs; its change button is off meanwhile. */
    val isChanging = MutableLiveData(false)

    /** The completion message (a string resource), set once the password has been changed. */
    val completeMessage = MutableLiveData<Int>()

    /** Requests of the confirmation screen; their errors go to apiErrorEvents. */
    val actionCreator = PasswordChangeActionCreator(changePasswordRepository, isChanging, completeMessage, apiErrorEvents)

    init {
        appStore.apiErrorResult()
                .errorsOf()
                .subscribe(apiErrorEvents)
                .addTo(disposables)
        // share gives both branches one upstream subscription instead of two.
        with(appStore.policyResult().share()) {
            successValuesOf().subscribe(policyErrorEvents).addTo(disposables)
            errorsOf().subscribe(changeErrorEvents).addTo(disposables)
        }

        // The change result's successes and errors feed two different relays, read by the
        // fragment's success and strength-error handlers.
        with(appStore.changeResult().share()) {
            successValuesOf().subscribe(changeSuccessEvents).addTo(disposables)
            errorsOf().subscribe(strengthErrorEvents).addTo(disposables)
        }
        with(appStore.strengthResult().share()) {
            successValuesOf().subscribe(strengthEvents).addTo(disposables)
        }
    }

    /**
     * The repositories are cleared here, which also drops the requests they hold for the fragment
     * and click listeners.
     */
    override fun onCleared() {
        disposables.dispose()
        changePasswordRepository.clear()
        passwordStrengthRepository.clear()
    }

}
