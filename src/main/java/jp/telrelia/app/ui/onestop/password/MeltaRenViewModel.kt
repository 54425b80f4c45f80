/*
 * Holds a PIN and password form and turns it into an OneStopPasswordState. The state relay starts
 * at INITIAL, and at construction the first password state from the store goes to a
 * StateUpdateConsumer along with this view model. buildState copies the current state using the
 * field texts, touched flags and termsAccepted; it does not push the copy into state.
 */
package jp.telrelia.app.ui.onestop.password

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import consumers.StateUpdateConsumer
import forms.FormField
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import navigation.Navigator
import navigation.NavigatorImpl
import passwordstate.OneStopPasswordState
import app.events.HomeViewModelContract as AppStore

class MeltaRenViewModel(
    navigator: NavigatorImpl,
    appStore: AppStore
) : ViewModel() {


    companion object {

        /**
         * The PIN must be exactly four digits. The password must be 6 to 16 characters of
         * uppercase A–Z and digits, so abc123 fails on its lowercase letters.
         */
        private val PIN_PATTERN = Regex("^\\d{4}$")
        private val PASSWORD_PATTERN = Regex("^[A-Z0-9]{6,16}$")
    }

    private val navigator: Navigator = navigator
    val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    val state: b_2<OneStopPasswordState> = b_2.createDefault(OneStopPasswordState.INITIAL)
    val results = c_2.create<Unit>()
    var pinTouched = false
    var passwordTouched = false
    var termsAccepted = false
    var pinField: FormField = FormField.EMPTY
    var passwordField: FormField = FormField.EMPTY


    init {
        disposables.add(u0_2.h(appStore.passwordState()
                               .take(1))
                               .subscribe(StateUpdateConsumer(5, this)))
    }

    override fun onCleared() {
        disposables.dispose()
        navigator.close()
    }

    fun currentState(): OneStopPasswordState {
        // Non-null from construction, since the relay is created with a default and RxJava relays
        // refuse nulls.
        return state.value!!
    }

    fun buildState(): OneStopPasswordState {
        val pinValid = PIN_PATTERN.matches(pinField.text)
        val passwordValid = PASSWORD_PATTERN.matches(passwordField.text)

        val currentState = currentState()
        // An error is flagged only once the field is touched: PIN 123 gives pinError false while
        // untouched and true after, and canSubmit is false either way.
        val pinError = !pinValid && pinTouched
        val passwordError = !passwordValid && passwordTouched

        return currentState.copy(isLoading = false, isSubmitting = false, pinError = pinError, passwordError = passwordError, termsAccepted = termsAccepted, canSubmit = pinValid && passwordValid && termsAccepted)
    }
}
