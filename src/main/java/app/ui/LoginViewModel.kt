/*
 * Exposes login outcomes from the app store as two relays. loginSucceeded carries successful login
 * results, and loginError carries errors from both the login status and the login results. The
 * subscriptions start in init and last until onCleared, which also clears the login repository.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.repo.auth.ApiResultDispatcher
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException

class LoginViewModel(val appStore: HomeViewModelContract, val loginRepository: ApiResultDispatcher): ViewModel(){
    private val disposables = CompositeDisposable()
    val loginSucceeded: PublishRelay<Unit> = PublishRelay.create()
    val loginError: PublishRelay<ApiException> = PublishRelay.create()

    init{
        appStore.loginStatusResult().errorsOf().subscribe(loginError).addTo(disposables)

        // share() lets the success and error branches use one upstream subscription instead of
        // subscribing twice.
        val loginSignals = appStore.loginResult().share()
        loginSignals.successValuesOf().subscribe(loginSucceeded).addTo(disposables)
        loginSignals.errorsOf().subscribe(loginError).addTo(disposables)
    }

    override fun onCleared() {
        loginRepository.clear()
        disposables.dispose()
    }
}
