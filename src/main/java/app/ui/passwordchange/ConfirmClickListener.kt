/*
 * Sends the password-change confirmation on a click: it reads the two form fields, calls the
 * repository's confirm with the user's customer and policy hashes on the IO scheduler, wraps the
 * API result in a ChangePasswordAction and dispatches it, keeping the subscription in the
 * repository's disposables so it outlives the click.
 */
package app.ui.passwordchange

import android.view.View
import app.databinding.FormBinding
import app.repo.favorite.ChangePasswordAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

class ConfirmClickListener(
    val fragment: PasswordChangeFragment,
    val binding: FormBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val policyViolationUserInfo = fragment.policyViolationUserInfo
        val p = binding.memoField.text.toString()
        val c = binding.nameField.text.toString()
        val repository = viewModel.changePasswordRepository
        repository.requestor.confirm(
            policyViolationUserInfo.hashCustomerId,
            policyViolationUserInfo.policyHash,
            p,
            c
        )
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map { ChangePasswordAction(it) }
            .subscribe(repository.provider::dispatch)
            .addTo(repository.disposables)
    }
}
