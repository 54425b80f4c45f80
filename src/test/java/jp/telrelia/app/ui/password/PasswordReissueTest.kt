package jp.telrelia.app.ui.password

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.auth.LoginRepository
import app.callbacks3.RecommendSingleFactory
import app.passwordreset.EldeZaFragment
import app.passwordreset.PasswordResetFragment
import app.util.AppUtils
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.R
import jp.telrelia.app.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PasswordReissueTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() {
        // the account gets its first password back (the stand-in's data outlives the test)
        val call = ApiServerStub.Call(mapOf("email" to ApiServerStub.LOGIN_ID), null)
        val reply = ApiServerStub.answer("forgot/reissue", call).body["result"] as Map<*, *>
        val id = (reply["detail"] as Map<*, *>)["onetime_id"] as String
        ApiServerStub.answer("forgot/reissue/confirm", ApiServerStub.Call(mapOf("onetime_id" to id,
            "auth_code" to ApiServerStub.outbox.getValue(ApiServerStub.LOGIN_ID),
            "password" to ApiServerStub.PASSWORD, "password02" to ApiServerStub.PASSWORD), null))
        ApiServerStub.stop()
    }

    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Forgot password from the login screen: the reissue form (mail address, secret question and
     * answer) asks for the mail, the verify step takes the mailed code and the new password (its
     * strength shown), and the result screen says the password is set; the new one then logs in.
     */
    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<View>(R.id.passwordForgetText)!!.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is EldeZaFragment } }
        val reissue = activity.supportFragmentManager.fragments.filterIsInstance<EldeZaFragment>().single()
        settle { reissue.binding.countrySpinner.adapter != null }
        reissue.binding.emailInput.setText(ApiServerStub.LOGIN_ID)
        reissue.requireView().findViewById<RadioButton>(app.R.id.secret_radio_button)!!.isChecked = true
        reissue.binding.passwordInput.setText("ぽち")
        settle()
        reissue.binding.submitButton.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is PasswordResetFragment } }

        val reset = activity.supportFragmentManager.fragments.filterIsInstance<PasswordResetFragment>().single()
        reset.binding.inputField.setText(ApiServerStub.outbox[ApiServerStub.LOGIN_ID])
        reset.binding.confirmField.setText("newpass456")
        reset.binding.passwordField.setText("newpass456")
        settle { texts(reset.requireView()).contains("普通") }
        reset.binding.submitButton.performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("PASSWORD_REISSUE_RESULT") != null }

        assertTrue(texts(activity.supportFragmentManager.findFragmentByTag("PASSWORD_REISSUE_RESULT")!!.requireView()).contains("パスワードを再設定しました"))
        val retrofit = (RuntimeEnvironment.getApplication() as TelreliaApplication).getAppComponent().let { it as DaggerTelreliaAppComponent }.retrofit()
        LoginRepository(retrofit, AppUtils(12), RecommendSingleFactory()).login(ApiServerStub.LOGIN_ID, "newpass456").blockingGet()
    }
}
