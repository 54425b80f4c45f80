/*
 * Submits the password-reset confirmation when the button is clicked. It reads the code and both
 * password fields from the binding, runs the confirm request on an IO thread, and dispatches the
 * wrapped result through the view model's interactor. The subscription belongs to the interactor's
 * disposables, not to the fragment.
 */
package app.passwordreset

import android.view.View
import app.databinding.CheckoutFormBinding
import app.eldeza.result.SimpleSuccessFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

class ConfirmButtonClickListener(val fragment: PasswordResetFragment, val binding: CheckoutFormBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel: PasswordResetViewModel = fragment.viewModel
        val onetimeId: String = fragment.onetimeId
        // The code comes from inputField, password from confirmField and password02 from
        // passwordField, and they are passed to requestConfirm in that order.
        val confirmationCode: String = binding.inputField.text.toString()
        val password: String = binding.confirmField.text.toString()
        val password02: String = binding.passwordField.text.toString()
        val interactor = viewModel.interactor
        interactor.api.requestConfirm(onetimeId, confirmationCode, password, password02)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { interactor.onConfirmSuccess(it) }
            .map { Unit }
            .mapToApiResult()
            .map { SimpleSuccessFactory.instance(it) }
            .subscribe(interactor.dispatcher::dispatch)
            .addTo(interactor.disposables)
    }
}
