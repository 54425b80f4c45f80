package jp.telrelia.app.ui.setting

import android.content.Intent
import android.webkit.WebView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.tapText
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The settings tab (マイページ) of a logged-in user shows the account page; the page's links reach
 * the app's hooks (logout, which logs out and goes home: HomeRootTest.summaryCardFollowsTheSignIn; the
 * login page, which logs out and opens the login screen: AtokaraActivityTest): clear cache asks first
 * and, on はい, logs out and starts the main screen again; the gift voucher opens in the browser.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTabTest {
    private lateinit var main: MainActivity

    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        tapText(main.window.decorView, "マイページ")
        settleMainLooper(1000)
        generateSequence { shadowOf(main).nextStartedActivity }.count()
    }
    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun page(): WebView = views(main.window.decorView).filterIsInstance<WebView>().last { shadowOf(it).lastLoadedUrl != null }

    /** The user follows a link of the account page, which the app takes (the page does not load it). */
    private fun follow(path: String) {
        val web = page()
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080$path"))
        settleMainLooper(1000)
    }

    private fun started(): List<Intent> = generateSequence { shadowOf(main).nextStartedActivity }.toList()

    @Test
    fun thePageHooksClearTheCacheAndOpenTheVoucher() {
        follow("/app/gift_voucher")
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:18080/app/gift_voucher", started().single().let { it.action to it.dataString })

        follow("/app/clear_cache")
        tapText(ShadowDialog.getLatestDialog()!!.window!!.decorView, "いいえ")
        settleMainLooper(500)
        assertNotNull(Preference.appToken)
        follow("/app/clear_cache")
        tapText(ShadowDialog.getLatestDialog()!!.window!!.decorView, "はい")
        settleMainLooper(1000)
        assertNull(Preference.appToken)
        assertTrue(started().any { it.component?.className == MainActivity::class.java.name })
    }
}
