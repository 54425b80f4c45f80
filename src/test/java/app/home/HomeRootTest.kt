package app.home

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.dialog.BaseFragment
import app.functions.DeductionSummary
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The home tab's root (DeductionSummary) in the main screen: it loads the year's home settings
 * (home/index), whose tabs fill its pager, and its summary card asks a signed-out user to log in
 * while a signed-in one sees the status cells with their name; its banner comes from Rtoaster.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeRootTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() { Preference.appToken = null; ApiServerStub.stop() }

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    private fun openHome(): DeductionSummary {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return main.getHomeFragment()!!
    }

    /** A screen opened over the home pages (as search results are). */
    class OverHome : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(inflater.context)
    }

    /** A screen opened over home (MainActivity.onSelected) shows in the home's container until back. */
    @Test
    fun screensOverHomeShowInItsContainer() {
        val home = openHome()
        assertEquals(View.GONE, home.binding.container.visibility)
        (home.requireActivity() as MainActivity).onSelected(OverHome())
        settle(300)
        assertEquals(View.VISIBLE, home.binding.container.visibility)
        home.requireActivity().onBackPressed()
        settle(300)
        assertEquals(View.GONE, home.binding.container.visibility)
    }

    @Test
    fun summaryCardFollowsTheSignIn() {
        Preference.appToken = null
        val signedOut = openHome()
        // the stand-in's ranking, category and feature tabs
        assertEquals(listOf(2, 3, 4), signedOut.tabAdapter!!.tabs.map { it.tabId })
        assertEquals(View.VISIBLE, signedOut.binding.mboundView2.visibility)
        assertEquals(View.GONE, signedOut.binding.flipper.visibility)
        // the home banner (Rtoaster) shows the most reviewed product
        assertTrue(shadowOf(signedOut.binding.webView).lastLoadDataWithBaseURL.data.contains("都城産 豚肉 切り落とし 4kg"))

        Preference.appToken = standInToken()
        val signedIn = openHome()
        assertEquals(View.GONE, signedIn.binding.mboundView2.visibility)
        assertEquals(View.VISIBLE, signedIn.binding.flipper.visibility)
        val shown = texts(signedIn.binding.flipper)
        assertTrue(shown.toString(), ApiServerStub.LOGIN_ID in shown)
    }

    /** The feature tab (a web page home tab) opens its page in its own frame. */
    @Test
    fun webPageTabOpensItsPage() {
        val home = openHome()
        val pager = home.binding.pager
        val adapter = home.tabAdapter!!
        // the next position whose tab is the stand-in's feature page (tab 4)
        val position = (pager.currentItem until pager.currentItem + adapter.tabs.size).first { adapter.tabs[adapter.toTabIndex(it)].tabId == 4 }
        pager.currentItem = position
        settle(500)
        val page = adapter.instantiateItem(pager, position) as app.home.webview.HomeWebViewFragment
        assertTrue(page.webViewFragment!!.webViewType.url.endsWith("/feature.html"))
    }
}
