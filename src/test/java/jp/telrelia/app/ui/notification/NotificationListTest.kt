package jp.telrelia.app.ui.notification

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.pullDown
import jp.telrelia.app.views
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.functions.HomeTabItem
import app.functions.HomeTabPagerAdapter
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ApiServerStub
import java.time.LocalDate

/**
 * Notices, opened from the main screen's bell: the list pages news/list (20 a page) at its end, a
 * notice whose page has loaded is marked read (its title goes), each kind of notice opens its own
 * screen, a pull after paging loads the list again from its first page, and an account
 * without notices sees the empty text.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class NotificationListTest {
    private lateinit var token: String
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.isAgreedTerms = true
    }

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    /** The main screen of [loginId] signed in, then its bell: the notices. */
    private fun openNotices(loginId: String = ApiServerStub.LOGIN_ID): NotificationListActivity {
        token = standInToken(loginId)
        Preference.appToken = token
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleMainLooper(1500)
        generateSequence { shadowOf(main.get().application).nextStartedActivity }.count()
        main.get().binding.includeBar.secondBadge.performClick()
        val notices = Robolectric.buildActivity(NotificationListActivity::class.java, started()).setup().get()
        settleMainLooper(1500)
        return notices
    }

    private fun started(): Intent = shadowOf(main.get().application).nextStartedActivity

    /** The row of the notice dated [date] (yyyy/MM/dd 09:00) on show. */
    private fun row(activity: NotificationListActivity, date: String) =
        views(activity.binding.recyclerView).first { it.id == R.id.notificationDate && (it as TextView).text == "$date 09:00" }.parent as View

    private fun title(activity: NotificationListActivity, date: String) = row(activity, date).findViewById<TextView>(R.id.notificationTitle)!!

    /** The list's end brings the next page; back at its top, a pull loads the list again from its first page, as it is now. */
    @Test
    fun theListsEndBringsTheNextPageAndAPullLoadsTheFirstPageAgain() {
        val activity = openNotices()
        assertEquals("2024/01/26 09:00", (views(activity.binding.recyclerView).first { it.id == R.id.notificationDate } as TextView).text)
        repeat(3) {
            activity.binding.recyclerView.scrollBy(0, 10000)
            settleMainLooper(1000)
        }
        assertEquals("お知らせ 1", title(activity, "2024/01/02").text)
        // read meanwhile on another device
        ApiServerStub.answer("news_unread/insert", ApiServerStub.Call(mapOf("news_id" to "19"), token))
        activity.binding.recyclerView.scrollBy(0, -10000)
        pullDown(activity.binding.recyclerView)
        settleMainLooper(1500)
        assertEquals(20, activity.recyclerViewAdapter.itemCount)
        assertTrue(title(activity, "2024/01/20").typeface?.isBold != true)
    }

    @Test
    fun aNoticeIsMarkedReadOnceItsPageHasLoaded() {
        val activity = openNotices()
        assertEquals(Typeface.BOLD, title(activity, "2024/01/26").typeface.style)
        row(activity, "2024/01/26").performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started()).setup().get()
        settleMainLooper(1000)
        assertEquals(Typeface.BOLD, title(activity, "2024/01/26").typeface.style)
        val web = views(page.window.decorView).filterIsInstance<WebView>().last { shadowOf(it).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("http://127.0.0.1:18080/news/25", url)
        shadowOf(web).webViewClient.run { onPageStarted(web, url, null); onPageFinished(web, url) }
        settleMainLooper(1000)
        assertTrue(title(activity, "2024/01/26").typeface?.isBold != true)
        assertEquals(View.VISIBLE, title(activity, "2024/01/26").visibility)
    }

    @Test
    fun eachKindOfNoticeOpensItsScreen() {
        val activity = openNotices()
        row(activity, "2024/01/24").performClick()
        assertTrue(started().getSerializableExtra("webViewType") is WebViewTarget.OrderTarget)
        row(activity, "2024/01/23").performClick()
        assertTrue(started().getSerializableExtra("webViewType") is WebViewTarget.ExternalUrlTarget)
        row(activity, "2024/01/25").performClick()
        assertEquals(AtokaraActivity::class.java.name, started().component!!.className)
        // a donation certificate's notice: the manage tab, for its year
        row(activity, "2024/01/21").performClick()
        assertEquals("${LocalDate.now().year}", started().getStringExtra("EXTRA_GO_TO_DONATION_CERTIFICATE_FOR_YEAR"))
        // the home tab 特集's page: the main screen's home pages turn to that tab
        row(activity, "2024/01/22").performClick()
        main.newIntent(started())
        settleMainLooper(1000)
        val pager = views(main.get().window.decorView).first { it.id == R.id.homePager } as ViewPager
        val tabs = pager.adapter as HomeTabPagerAdapter
        assertEquals("特集", (tabs.tabs[tabs.toTabIndex(pager.currentItem)] as HomeTabItem.Content).homeTab.name)
    }

    @Test
    fun anAccountWithoutNoticesSeesTheEmptyText() {
        val activity = openNotices(ApiServerStub.NEW_LOGIN_ID)
        assertEquals(View.VISIBLE, activity.binding.emptyText.visibility)
        assertTrue(views(activity.binding.recyclerView).none { it.id == R.id.notificationDate })
    }
}
