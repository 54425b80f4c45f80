/*
 * Stores tokens in the shared Preference object: each method sets or nulls appToken or
 * refreshToken right away and returns an already finished Completable, or a Single of the token it
 * was given.
 */
package auth.token

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.util.Preference

/**
 * [TokenStore]実装。
 * [Preference]に保存する。
 */
class PreferenceTokenStore: TokenStore {
    override fun clearRefreshToken(): Completable {
        // The write runs at call time, not on subscription.
        Preference.refreshToken = null
        return Completable.complete()
    }

    override fun saveAccessToken(token: String): Single<String> {
        Preference.appToken = token
        return Single.just(token)
    }

    override fun clearAccessToken(): Completable {
        Preference.appToken = null
        return Completable.complete()
    }

    override fun saveRefreshToken(token: String?): Single<String> {
        Preference.refreshToken = token
        return Single.just(token)
    }
}
