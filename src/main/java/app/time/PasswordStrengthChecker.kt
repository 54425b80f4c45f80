/*
 * Runs a password strength check on the IO scheduler. It validates the password first and then
 * requests the strength using that validation output. The outcome is converted to a Result and
 * dispatched as a ResultAction.
 */
package app.time

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.passwordstrength.StrengthApi
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams

class PasswordStrengthChecker(
    private val dispatcher: ActionRelay,
    val strengthService: StrengthApi
) : BaseActionCreator() {

    private var subscription: Disposable? = null

    fun checkStrength(params: PasswordStrengthRequestParams) {
        // Disposing the previous subscription cancels a check still in progress, so only the
        // latest call can dispatch a result.
        subscription?.dispose()
        subscription = null

        subscription = strengthService
            .validatePassword(params.password)
            .subscribeOn(Schedulers.io())
            .flatMap { strengthService.getPasswordStrength(params, it) }
            .mapToApiResult()
            .map { PasswordStrengthAction.ResultAction(it) }
            .subscribe(Consumer { dispatcher.dispatch(it) })

        // The new subscription is also added to the inherited compositeDisposable.
        subscription?.addTo(compositeDisposable)
    }
}
