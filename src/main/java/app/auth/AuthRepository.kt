package app.auth

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.login.LoginResponseInterface

/**
 * The account's session: login and logout against the API, and the hashed customer id kept for
 * the signed-in user (LoginRepository).
 */
interface AuthRepository {
    fun fetchSession(): Completable

    fun logout(): Completable

    fun clearCustomerId()

    fun saveCustomerId(hashCustomerId: String)

    fun login(loginId: String, password: String): Single<LoginResponseInterface>
}
