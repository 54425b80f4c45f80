package app.eldeza.result

import app.auth.AuthRepository
import app.flux3.ActionRelay
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.telrelia.app.api.password.reissue.EldeZaApi
import jp.telrelia.app.api.password.reissue.PasswordConfirmApiResponse
import retrofit2.Retrofit

/**
 * The password reissue's requests: the forgot-password API, the relay its results are dispatched to, and
 * the subscriptions that outlive the screens.
 */
class OrderRepository @Inject constructor(
    retrofit: Retrofit,
    val dispatcher: ActionRelay,
    private val authRepository: AuthRepository,
) {
    val api: EldeZaApi = retrofit.create(EldeZaApi::class.java)

    val disposables = CompositeDisposable()

    /** A new password is set: the account it belongs to becomes the signed-in customer. */
    fun onConfirmSuccess(response: PasswordConfirmApiResponse) {
        response.result?.detail?.hashCustomerId?.let(authRepository::saveCustomerId)
    }
}
