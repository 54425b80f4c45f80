package auth.token

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Where the API's access and refresh tokens are kept (PreferenceTokenStore).
 */
interface TokenStore {
    fun clearRefreshToken(): Completable

    fun saveAccessToken(token: String): Single<String>

    fun clearAccessToken(): Completable

    fun saveRefreshToken(token: String?): Single<String>
}
