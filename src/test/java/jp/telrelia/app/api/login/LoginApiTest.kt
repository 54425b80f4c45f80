package jp.telrelia.app.api.login

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.api.error.ApiErrorResponse
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.registration.RegistrationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/**
 * Login and registration through the app's Retrofit interfaces against the API stand-in; error
 * bodies are read as the app's ApiErrorInterceptor reads them (ApiErrorResponse, then
 * ApiStatusCodeError.build and the login errors' builders).
 */
class LoginApiTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun errorOf(e: Throwable): ApiStatusCodeError {
        val body = (e as HttpException).response()!!.errorBody()!!.string()
        val response = moshi.adapter(ApiErrorResponse::class.java).fromJson(body)!!
        return ApiStatusCodeError.build(response.error.message, response.status.code, response.status.subcode, response.error.detail)
    }

    @Test
    fun wrongPasswordFailsPolicyBreakerMustChangeRightPasswordLogsIn() {
        val api = retrofit.create(LoginApi::class.java)

        val wrong = api.login(ApiServerStub.LOGIN_ID, "wrong-pass1").test().await().errors().single()
        assertTrue(errorOf(wrong) is ApiStatusCodeError.AuthenticationFailure)

        val policy = errorOf(api.login(ApiServerStub.POLICY_LOGIN_ID, "password").test().await().errors().single())
        val loginPolicyError = LoginPolicyError.build(policy as ApiStatusCodeError.ApiDetailError)
        assertEquals(ApiStatusCodeError.PolicyViolation::class.java, policy.error.javaClass)
        assertTrue(loginPolicyError.policyValidationToken.isNotEmpty())

        val ok = api.login(ApiServerStub.LOGIN_ID, ApiServerStub.PASSWORD).blockingGet()
        assertEquals(ApiServerStub.LOGIN_ID.hashCode().toString(16), ok.result!!.detail!!.hashCustomerId)
    }

    @Test
    fun registrationMailLinkWorksOnce() {
        val api = retrofit.create(RegistrationApi::class.java)
        val registered = api.registration(ApiServerStub.LOGIN_ID).test().await().errors().single()
        assertTrue(errorOf(registered) is ApiStatusCodeError.RegisteredFailure)

        api.registration("new@example.com").blockingGet()
        val link = ApiServerStub.outbox.getValue("new@example.com")
        assertNotNull(api.mailVerify(link).blockingGet().result!!.detail!!.appTransactionKey)
        val again = api.mailVerify(link).test().await().errors().single()
        assertTrue(errorOf(again) is ApiStatusCodeError.RegistrationExpiredFailure)
    }
}
