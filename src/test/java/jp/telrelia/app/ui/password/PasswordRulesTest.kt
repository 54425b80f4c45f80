package jp.telrelia.app.ui.password

import app.passwordstrength.PasswordStrengthRepository
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.ApiServerStub

/**
 * The password rules of the reissue and policy-change forms: a password that breaks the app's own
 * rule (8-64 characters, a lowercase letter and a digit, only the allowed characters) has no
 * strength and is not sent; one that keeps it gets the level password_strength/check gives.
 */
@RunWith(AppTestRunner::class)
class PasswordRulesTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    @Test
    fun brokenRulesHaveNoStrengthKeptRulesGetTheServersLevel() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        val rules = PasswordStrengthRepository((app.getAppComponent() as DaggerTelreliaAppComponent).retrofit())
        fun level(password: String) = rules.validatePassword(password)
            .flatMap { rules.getPasswordStrength(PasswordStrengthRequestParams.Reissue(password, "id"), it) }
            .blockingGet().level

        assertEquals(listOf(0, 0, 0, 0), listOf("abc1234", "password", "12345678", "パスワードabc12345").map(::level))
        assertEquals(listOf(1, 3), listOf("abcd1234", "Abcd-12345678").map(::level))
    }
}
