package app.auth

import app.callbacks3.RecommendSingleFactory
import app.util.AppUtils
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.login.LoginPolicyError
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.ApiServerStub

/**
 * Login through the app's LoginRepository on the application component's Retrofit (the
 * ApiErrorInterceptor turns error bodies into the app's errors) against the API stand-in.
 */
@RunWith(AppTestRunner::class)
class LoginRepositoryTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    @Test
    fun wrongPasswordFailsPolicyBreakerGetsPolicyErrorRightPasswordKeepsCustomerId() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        val retrofit = (app.getAppComponent() as DaggerTelreliaAppComponent).retrofit()
        val repository = LoginRepository(retrofit, AppUtils(12), RecommendSingleFactory())

        val wrong = repository.login(ApiServerStub.LOGIN_ID, "wrong-pass1").test().await().errors().single()
        assertTrue(wrong is ApiStatusCodeError.AuthenticationFailure)

        val policy = repository.login(ApiServerStub.POLICY_LOGIN_ID, "password").test().await().errors().single()
        assertTrue((policy as LoginPolicyError).policyValidationToken.isNotEmpty())

        val ok = repository.login(ApiServerStub.LOGIN_ID, ApiServerStub.PASSWORD).blockingGet()
        assertEquals(ok.hashCustomerId, Preference.hashCustomerId)
    }

    /**
     * An expired access token: TokenAuthenticator renews it with the refresh token through
     * token/token_update, TokenRefreshInterceptor keeps the new pair, and the call goes through.
     */
    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        val retrofit = (app.getAppComponent() as DaggerTelreliaAppComponent).retrofit()
        Preference.appToken = null
        LoginRepository(retrofit, AppUtils(12), RecommendSingleFactory()).login(ApiServerStub.LOGIN_ID, ApiServerStub.PASSWORD).blockingGet()
        val end = System.currentTimeMillis() + 5000
        while ((Preference.appToken == null || Preference.refreshToken == null) && System.currentTimeMillis() < end) Thread.sleep(20)
        val first = Preference.appToken
        val firstRefresh = Preference.refreshToken

        ApiServerStub.expireTokens()
        retrofit.create(jp.telrelia.app.api.notification.SetNotificationApi::class.java).setNotification(1).blockingAwait()

        assertEquals(1, ApiServerStub.notificationMode(ApiServerStub.LOGIN_ID))
        assertTrue(Preference.appToken != first && Preference.refreshToken != firstRefresh)
    }
}
