package jp.telrelia.app.ui.registration

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * New member registration: the address goes to the register API, the success screen tells where
 * the mail went, and the mail's link verifies the address (MailRegistrationCompleteActivity's
 * outcome); the same link a second time has expired.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun nextStarted(activity: android.app.Activity): Intent {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no screen opened")
    }

    private fun openLink(id: String?): Intent {
        val link = Intent(RuntimeEnvironment.getApplication(), MailRegistrationSuccessActivity::class.java)
            .setData(Uri.parse("telrelia://member/verify?mode=regist&id=$id"))
        return nextStarted(Robolectric.buildActivity(MailRegistrationSuccessActivity::class.java, link).setup().get())
    }

    @Test
    fun registerThenTheMailLinkVerifiesTheAddressOnce() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.findViewById<EditText>(R.id.registration_mail_input)!!.setText("new.member@example.com")
        registration.findViewById<View>(R.id.registration_submit)!!.performClick()
        val success = Robolectric.buildActivity(MailRegistrationSuccessActivity::class.java, nextStarted(registration)).setup().get()
        assertEquals("new.member@example.com に確認メールを送信しました",
            success.findViewById<TextView>(R.id.mail_registration_success_title)!!.text.toString())

        val id = ApiServerStub.outbox.getValue("new.member@example.com")
        val verified = openLink(id)
        assertEquals(MailRegistrationCompleteActivity.SUCCESS, verified.getIntExtra("resultStatusCode", -1))
        val complete = Robolectric.buildActivity(MailRegistrationCompleteActivity::class.java, verified).setup().get()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mail_registration_complete_title),
            complete.findViewById<TextView>(R.id.mail_registration_title)!!.text.toString())

        assertEquals(MailRegistrationCompleteActivity.EXPIRED, openLink(id).getIntExtra("resultStatusCode", -1))
    }
}
