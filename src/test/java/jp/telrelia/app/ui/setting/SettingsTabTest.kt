package jp.telrelia.app.ui.setting

import jp.telrelia.app.standInToken
import android.os.Looper
import app.ui.atokara.SettingsFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainTab
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The settings tab (マイページ) of a logged-in user: it shows the account page, whose links open the
 * native screens they name, and whose logout link logs the user out (the stored token goes) and
 * sends them back to the home tab.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTabTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 3000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabShowsTheAccountPageWhoseLogoutLinkLogsOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.selectTab(MainTab.SETTINGS)
        settle()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val page = settings.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val web = shadowOf(page.webView)
        assertEquals("http://127.0.0.1:18080/app/profile", web.lastLoadedUrl)
        while (shadowOf(activity).nextStartedActivity != null) Unit

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.webView, "http://127.0.0.1:18080/app/review"))
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("EXTRA_GO_BACK_TO_REVIEW", false))

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.webView, "http://127.0.0.1:18080/logout"))
        var home: android.content.Intent? = null
        settle { home = home ?: shadowOf(activity).nextStartedActivity; home != null }
        assertNull(Preference.appToken)
        assertEquals(MainActivity::class.java.name, home!!.component!!.className)
        assertTrue(home!!.getBooleanExtra("EXTRA_GO_BACK_TO_HOME", false))
    }
}
