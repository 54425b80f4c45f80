package app.ui.passwordchange

import androidx.lifecycle.MutableLiveData
import app.repo.favorite.DependencyBundle
import app.result.Result
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo

/**
 * Requests of the password change confirmation screen, made through [repository]'s api and held by
 * its disposables (PasswordChangeViewModel.onCleared cancels them).
 */
class PasswordChangeActionCreator(
    private val repository: DependencyBundle,
    private val isChanging: MutableLiveData<Boolean>,
    private val completeMessage: MutableLiveData<Int>,
    private val apiErrors: PublishRelay<ApiException>,
) {
    /**
     * Sets the new [password] (policy_violation/update) for the user of [policyViolationUserInfo].
     * isChanging is true until the answer comes. On success the customer id is saved and
     * completeMessage gets the completion message; a failure goes to apiErrors.
     */
    fun changePassword(policyViolationUserInfo: PasswordPolicyViolationUserInfo, password: String) {
        isChanging.postValue(true)
        repository.requestor.update(policyViolationUserInfo.hashCustomerId, policyViolationUserInfo.policyHash, password)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .subscribe { result ->
                isChanging.postValue(false)
                when (result) {
                    is Result.Success -> {
                        // the account is signed in with the changed password (the answer's tokens are
                        // stored by the API's interceptor); its customer id is kept as a login keeps it
                        result.value.result?.detail?.let { repository.decoder.saveCustomerId(it.hashCustomerId) }
                        completeMessage.postValue(R.string.password_change_complete)
                    }
                    is Result.Failure -> apiErrors.accept(result.error)
                }
            }
            .addTo(repository.disposables)
    }
}
