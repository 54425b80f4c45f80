/*
 * Keeps the WebView's shared cookie store stocked with the app's own cookies for the base URL. On
 * construction it subscribes to the home store's session and UI-state streams and maps their
 * values or errors to loader actions. It then writes the fixed app_os and app_ver cookies, copies
 * any stored app and refresh tokens in through syncCookies, and flushes everything to storage.
 * WebViewModel later uses hasCookie and syncCookies to detect and restore missing cookies.
 */
package app.messaging

import android.content.Context
import android.webkit.CookieManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.events.HomeViewModelContract
import app.flux.ActionLoader
import app.mapper.observeOnMain
import app.rxresult.errors
import app.rxresult.successValues
import app.util.CookieUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.util.Preference

/**
 * アプリからサーバーへのリクエストに含まれるクッキーを管理する
 */
class AppCookieManager @Inject constructor(
    @ApplicationContext context: Context,
    private val appStore: HomeViewModelContract,
    private val actionCreator: ActionLoader,
    private val firebaseAnalyticsDispatchable: FirebaseAnalyticsDispatcher
) {
    /**
     * This is the process-wide WebView cookie store, and every read and write in this class goes
     * through it.
     */
    val cookieManager: CookieManager = CookieManager.getInstance()
    /**
     * All cookies are set and read against this one URL from resources, so they only apply to
     * requests to that host.
     */
    val baseUrl = context.getString(R.string.url_base)

    /**
     * アプリトークンを含むクッキーの名前
     */
    val tokenCookieName = "app_token"

    /**
     * リフレッシュトークンを含むクッキーの名前
     */
    val refreshTokenCookieName = "app_refresh_token"

    /** Names of the web session's cookies, mirrored into credentialStore. */
    val sessionCookieName = "session_id"
    val userCookieName = "user_id"
    val credentialStore = CredentialStore

    init {
        CompositeDisposable().apply {
            // share() lets the success and error subscriptions below reuse one upstream
            // subscription instead of subscribing twice.
            val sessionUpdates = appStore.sessionUpdates.observeOnMain().share()
            // Success values are cast to String before loading, and an error on the same stream
            // triggers the default fetch instead.
            sessionUpdates.successValues().subscribe { actionCreator.loadByToken(it as String) }.addTo(this)
            sessionUpdates.errors().subscribe { actionCreator.fetchDefault() }.addTo(this)
            val uiState = appStore.uiState.observeOnMain().share()
            uiState.successValues().subscribe { actionCreator.loadByKey(it as String) }.addTo(this)
            uiState.errors().subscribe { actionCreator.fetchLatest() }.addTo(this)
        }

        // サーバーへのリクエストにクッキーを正しく設定するための設定
        CookieUtils.setCookie(cookieManager, baseUrl, "app_os=2")
        CookieUtils.setCookie(cookieManager, baseUrl, "app_ver=3.34.2")

        // This runs after the fixed cookies are written, so the stored tokens are added in the
        // same pass before the flush.
        syncCookies()
        // flush writes the in-memory cookies to persistent storage, so they are kept even if the
        // process ends soon after.
        cookieManager.flush()
    }

    /**
     * クッキーの中に名前の一致するものがあるかチェックする
     */
    fun hasCookie(name: String) =
        CookieUtils.getCookies(cookieManager, baseUrl)[name].isNullOrEmpty().not()

    // 保存済みのトークンをクッキーに設定する
    fun syncCookies() {
        val appToken = Preference.appToken
        val baseUrl = this.baseUrl
        val cookieManager = this.cookieManager
        // A null token writes nothing, so an existing cookie with that name is left unchanged. For
        // example, appToken "abc" writes "app_token=abc".
        if (appToken != null) {
            CookieUtils.setCookie(cookieManager, baseUrl, "$tokenCookieName=$appToken")
        }
        val refreshToken = Preference.refreshToken
        if (refreshToken != null) {
            CookieUtils.setCookie(cookieManager, baseUrl, "$refreshTokenCookieName=$refreshToken")
        }
    }
}
