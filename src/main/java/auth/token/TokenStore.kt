package auth.token

import io.reactivex.Completable
import io.reactivex.Single

/** Keeps the app's access and refresh tokens. */
interface TokenStore {
    fun clearRefreshToken(): Completable

    fun saveAccessToken(token: String): Single<String>

    fun clearAccessToken(): Completable

    fun saveRefreshToken(token: String?): Single<String>
}
