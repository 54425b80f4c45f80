package jp.telrelia.app.ui.password

import app.passwordstrength.PasswordStrengthRepository
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The app's own password rule, which the reissue and policy-change forms check before they ask
 * password_strength/check: 8-64 characters of the allowed set with a lowercase letter and a digit.
 * A password that breaks it has no strength without the server being asked (none runs here); one
 * that keeps it is sent, and fails here for want of the server.
 */
@RunWith(AppTestRunner::class)
class PasswordRulesTest {
    @Test
    fun aPasswordThatBreaksTheRuleHasNoStrengthWithoutAskingTheServer() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        val rules = PasswordStrengthRepository((app.getAppComponent() as DaggerTelreliaAppComponent).retrofit())
        fun level(password: String): Any = rules.validatePassword(password)
            .flatMap { rules.getPasswordStrength(PasswordStrengthRequestParams.Reissue(password, "id"), it) }
            .map<Any> { it.level }.onErrorReturn { it }.blockingGet()

        // too short, no lowercase letter, a character outside the set
        assertEquals(listOf(0, 0, 0), listOf("abc1234", "12345678", "パスワードabc12345").map(::level))
        // sent: the API's address refuses the connection
        val sent = level("abcd1234")
        assertTrue(sent.toString(), sent is java.net.ConnectException)
    }
}
