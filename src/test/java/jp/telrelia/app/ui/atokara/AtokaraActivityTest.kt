package jp.telrelia.app.ui.atokara

import android.app.Activity
import android.view.View
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The Atokara site screen, opened from a notice of the main screen's notice list: its header, search box
 * and footer links switch the page; the menu's entry picked comes back and switches the page; signed out
 * (the site's login link signs the user out), the menu's title leads to login.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AtokaraActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base = "http://127.0.0.1:18080"

    @Before fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun texts(a: Activity) = views(a.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** A finger on the text: the clickable view it belongs to, or the one laid over it (the header's buttons), takes the tap. */
    private fun tap(a: Activity, text: String) {
        var v: View? = views(a.window.decorView).single { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = (v.parent as? android.view.ViewGroup)?.let { g -> views(g).firstOrNull { it.isClickable && it !== g } ?: g }
        v!!.performClick()
        settleMainLooper(200)
    }

    /** The bell of the main screen opens the notices; notice 24 (on the Atokara site) opens the Atokara screen. */
    private fun openAtokara(): Pair<AtokaraActivity, WebViewFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1000)
        main.binding.includeBar.secondBadge.performClick()
        val notices = Robolectric.buildActivity(NotificationListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settleMainLooper(1500)
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        tap(notices, "2024/01/25 09:00")
        val atokara = Robolectric.buildActivity(AtokaraActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settleMainLooper(300)
        return atokara to atokara.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    /** The menu button opens the Atokara menu; the entry tapped there closes it with its answer. */
    private fun menu(atokara: AtokaraActivity, entry: String): List<String> {
        tap(atokara, "メニュー")
        val request = shadowOf(atokara).nextStartedActivityForResult.intent
        val menu = Robolectric.buildActivity(AtokaraMenuActivity::class.java, request).setup().get()
        settleMainLooper(200)
        val shown = texts(menu)
        tap(menu, entry)
        assertTrue(menu.isFinishing)
        shadowOf(atokara).receiveResult(request, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        settleMainLooper(200)
        return shown
    }

    @Test
    fun menuChoiceSwitchesThePageAndSignedOutItsTitleLeadsToLogin() {
        val (atokara, page) = openAtokara()
        val web = shadowOf(page.webView)
        assertEquals("$base/atokara/news/24", web.lastLoadedUrl)

        assertTrue(menu(atokara, "よくある質問").containsAll(listOf("あとから選べる", "寄付する", "お問い合わせ", "ご利用ガイド")))
        assertEquals("$base/atokara/faq", web.lastLoadedUrl)
        menu(atokara, "寄付する")
        assertEquals("$base/atokara/donate", web.lastLoadedUrl)

        // the site's login link signs the user out (once the logout's request ends) and opens the login screen
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.webView, "$base/login"))
        settleMainLooper(500)
        assertNull(Preference.appToken)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val signedOut = menu(atokara, "ログインするとメニューが表示されます")
        assertFalse(signedOut.contains("寄付する"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(atokara.isFinishing)
    }

    @Test
    fun headerSearchAndFooterLinksSwitchThePage() {
        val (atokara, page) = openAtokara()
        val web = shadowOf(page.webView)
        fun after(tapped: () -> Unit): String { tapped(); settleMainLooper(200); return web.lastLoadedUrl }

        assertEquals("$base/atokara/", after { tap(atokara, "トップ") })
        assertEquals("$base/app/contact", after { tap(atokara, "お問い合わせ") })
        assertEquals("$base/app/help", after { atokara.findViewById<View>(R.id.atokara_help_button)!!.performClick() })
        assertEquals("$base/atokara/search?q=%E5%B9%B2%E3%81%97%E6%9F%BF", after { atokara.binding.searchView.setQuery("干し柿", true) })
        assertEquals("$base/terms", after { tap(atokara, "利用規約") })
        assertEquals("$base/help/license", after { tap(atokara, "ライセンス") })

        tap(atokara, "ホーム")
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("EXTRA_GO_BACK_TO_HOME", false))
    }
}
