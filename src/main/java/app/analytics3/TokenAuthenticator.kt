/*
 * Handles OkHttp authentication challenges by parsing the failed response's JSON error and acting
 * on its type. An expired token triggers a blocking refresh through tokenApi and, on success, a
 * retry of the same request with a Bearer header from Preference.appToken. An authentication error
 * or a failed refresh calls sessionManager and may open LoginActivity before throwing. Any other
 * parsed error is thrown, while a missing or unparsable body returns null.
 */
package app.analytics3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flux.ActionLoader
import app.analytics2.FirebaseAnalyticsDispatcher
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.squareup.moshi.JsonAdapter
import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.api.error.ApiErrorResponse
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiProcessedError
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiStatusCodeError.Authentication
import jp.telrelia.app.api.error.ApiStatusCodeError.TokenExpiration
import jp.telrelia.app.api.token.TokenApi
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.util.Preference
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import retrofit2.HttpException

@Instrumented
class TokenAuthenticator(
    private val context: Context,
    private val errorAdapter: JsonAdapter<ApiErrorResponse>,
    private val sessionManager: ActionLoader,
    private val tokenApi: TokenApi,
    private val logger: FirebaseAnalyticsDispatcher
) : Authenticator {

    /**
     * OkHttp sends a returned Request as a retry; null ends the call with the original response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // The body can be read only once, and parseApiError consumes it.
        response.body?.let { body ->
            when (val err = parseApiError(body, errorAdapter)) {
                null -> return null

                is Authentication -> {
                    // 認証に失敗した場合 -> ログアウト状態に
                    sessionManager.fetchDefault()

                    // ログイン画面からのリクエストから AuthenticationError が発生した場合は待ち受けないようにし、ログイン画面へ
                    if (response.isAuthPath()) {
                        // NEW_TASK is needed for a non-Activity context; SINGLE_TOP avoids
                        // stacking a second login screen on top of one already shown.
                        context.startActivity(Intent(context, LoginActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        // ApiProcessedError replaces err only after the login screen has been
                        // opened; paths ending in a listed suffix get err itself.
                        throw ApiProcessedError(err.message)
                    }
                    throw err
                }

                is TokenExpiration -> { // トークンの期限切れを検知した場合
                    // runBlocking holds OkHttp's calling thread until update returns, so the retry
                    // below never starts before the refresh ends.
                    try {
                        // リフレッシュトークンでトークンの更新を試みる
                        runBlocking {
                            tokenApi.update(Preference.refreshToken ?: "")
                        }
                    } catch (e: HttpException) {
                        // Both calls run before the error body is examined, whatever error the
                        // refresh produced.
                        sessionManager.fetchDefault()
                        sessionManager.clear()
    
                        // トークンの更新に失敗した場合、適切なエラーを返却

                        val apiError = e.response()?.errorBody()?.let {
                            parseApiError(it, errorAdapter)
                        }
                        if (apiError is Authentication) {
                            // ログイン画面からのリクエストから AuthenticationError が発生した場合は待ち受けないようにし、ログイン画面へ
                            if (response.isAuthPath()) {
                                context.startActivity(Intent(context, LoginActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                throw ApiProcessedError(apiError.message)
                            }
                            throw apiError
                        }
                        // Another parsed type is thrown as is; an unparsable error body is wrapped
                        // through ApiException.of.
                        throw apiError ?: ApiException.of(e)
                    } catch (e: InterruptedException) {
                        throw ApiException.of(e)
                    }

                    // トークンの更新に成功した場合、リトライする
                    return OkHttp3Instrumentation.build(response.request.newBuilder()
                            .header("Authorization",  "Bearer %s".format(Preference.appToken ?: "")))
                }
                else -> {
                    throw err
                }
            }
        }
        return null
    }

    /**
     * True only when the request URL's path ends in none of the listed paths.
     */
    private fun Response.isAuthPath(vararg paths: String = arrayOf(
            "login",
            "logout",
            "forgot/index/confirm",
            "forgot/reissue/confirm"
    )) = paths.all {
        // endsWith compares raw suffixes: /api/login and /api/relogin both match "login" and give
        // false, while /api/items gives true.
        !Uri.parse(request.url.toString()).path.orEmpty().endsWith(it)
    }


    companion object {
        /**
         * Returns null if parsing throws or yields null; an exception from body.string() is
         * outside runCatching and propagates.
         */
        private fun parseApiError(body: ResponseBody, adapter: JsonAdapter<ApiErrorResponse>): ApiStatusCodeError? {
            val str = body.string()
            runCatching {
                adapter.fromJson(str)
            }.onSuccess {
                it?.let { response ->
                    return ApiStatusCodeError.build(response.error.message, response.status.code, response.status.subcode, response.error.detail as ApiErrorDetail?)
                }
            }.onFailure {
                return null
            }
            return null
        }
    }
}
