/*
 * Turns the store's result, strength and server event streams into four relays for the fragment.
 * Each source is shared, so its branches use one upstream subscription. Result successes become
 * UnitValue pulses on loadingState and result errors go to apiError. Strength successes go to
 * passwordStrength, and server errors go to serverError. All subscriptions live in disposables,
 * which onCleared disposes.
 */
package app.passwordreset

import androidx.lifecycle.ViewModel
import app.common.UnitValue
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.eldeza.result.OrderRepository
import app.time.PasswordStrengthChecker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface
import com.jakewharton.rxrelay2.PublishRelay

class PasswordResetViewModel @Inject constructor(
    val appStore: HomeViewModelContract,
    val interactor: OrderRepository,
    val navigator: PasswordStrengthChecker
) : ViewModel() {
    /**
     * PublishRelays replay nothing, so values sent while the fragment is unsubscribed are lost.
     * Relays never terminate, so errors travel as ordinary values.
     */
    val loadingState: PublishRelay<UnitValue> = PublishRelay.create()
    val apiError: PublishRelay<ApiException> = PublishRelay.create()
    val passwordStrength: PublishRelay<PasswordStrengthResponseInterface> = PublishRelay.create()
    val serverError = PublishRelay.create<ApiException>()

    val disposables = CompositeDisposable()

    init {
        // Each store stream is shared so its success values and errors go to separate relays
        val resultObservable = appStore.resultEvents().share()
        resultObservable
            .successValuesOf()
            .map { UnitValue.INSTANCE }
            .subscribe(loadingState)
            .addTo(disposables)
        resultObservable
            .errorsOf()
            .subscribe(apiError)
            .addTo(disposables)

        val strengthObservable = appStore.strengthEvents().share()
        strengthObservable
            .successValuesOf()
            .subscribe(passwordStrength)
            .addTo(disposables)

        // Only errors are forwarded from server events; success values are not subscribed to.
        val observe = appStore.serverEvents().share()
        observe
            .errorsOf()
            .subscribe(serverError)
            .addTo(disposables)
    }

    override fun onCleared() {
        // This is dispose, not clear, because the view model is finished for good.
        disposables.dispose()
    }
}
