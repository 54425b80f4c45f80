package app.home

import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.functions.DeductionSummary
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.drawFrames
import jp.telrelia.app.pullDown
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/** The main screen as the app opens it (signed in with the stand-in's user when [signedIn]), its home tab loaded. */
internal fun openMain(signedIn: Boolean): ActivityController<MainActivity> {
    Preference.appToken = if (signedIn) standInToken() else null
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { settleMainLooper(2000) }
}

internal val MainActivity.home: DeductionSummary get() = getHomeFragment()!!

/**
 * Runs the main looper through [ms] of frames while [activity]'s screen is drawn each frame at the
 * frame's time, as the device draws it: what moves on its own (a pager's turn, a view's animation)
 * goes on; work off the main thread (the API's answers) gets the frames' time to come back in.
 */
internal fun settleDrawing(activity: android.app.Activity, ms: Long) = drawFrames(activity.window.decorView, (ms / 16).toInt(), 16, 16)

/** The texts on show under [v]. */
internal fun shownTexts(v: View): List<String> = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** A tap on the view on screen under [root] that holds [text] (or on its clickable parent). */
internal fun tapText(root: View, text: String) {
    var v: View? = views(root).last { it is TextView && it.getGlobalVisibleRect(android.graphics.Rect()) && it.text.toString() == text }
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
}

/**
 * The home tab's root (DeductionSummary) in the main screen: its tab pages' loop, its summary card (the
 * login card signed out; signed in, the year's figures, its year spinner and cells, pulled down to
 * load again) and the main toolbar's buttons.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
class HomeRootTest {
    @Before fun start() {
        ApiServerStub.start()
        Preference.homeTabIdToLastSelectedChildTabIdString = "{}"
    }
    @After fun stop() { Preference.appToken = null; ApiServerStub.stop() }

    private fun card(main: MainActivity) = main.home.binding.flipper

    /** The tab pages loop round (NonLazyPagerAdapter) and open mid-round: a page back from the first tab (ランキング) is the last (特集). */
    @Test
    fun aPageBackFromTheFirstTabIsTheLast() {
        val main = openMain(signedIn = false).get()
        val pager = main.home.binding.pager
        // a swipe back: the page before the current one
        pager.setCurrentItem(pager.currentItem - 1, false)
        settleDrawing(main, 1000)
        assertEquals(2, main.home.tabAdapter!!.toTabIndex(pager.currentItem))
    }

    /** Signed out the card asks to log in; signed in it shows the user's figures; a logout from the account page brings the login card back. */
    @Test
    fun summaryCardFollowsTheSignIn() {
        val signedOut = openMain(signedIn = false)
        assertTrue(signedOut.get().home.binding.mboundView2.isShown)
        assertFalse(card(signedOut.get()).isShown)
        signedOut.pause().stop().destroy()

        val controller = openMain(signedIn = true)
        val main = controller.get()
        assertTrue(shownTexts(card(main)).toString(), shownTexts(card(main)).containsAll(listOf(ApiServerStub.LOGIN_ID, "レビュー", "0/3")))
        logOut(controller)
        assertTrue(main.home.binding.mboundView2.isShown)
        assertFalse(card(main).isShown)
    }

    /** My page's logout link: the account page logs out (the store reset), then goes back to home. */
    private fun logOut(controller: ActivityController<MainActivity>) {
        val main = controller.get()
        tapText(main.binding.bottomNavigation, "マイページ")
        settleMainLooper(1500)
        // the account page (loaded, not drawn: its web view stays behind its progress)
        val page = views(main.window.decorView).filterIsInstance<android.webkit.WebView>().single { shadowOf(it).lastLoadedUrl?.endsWith("/app/profile") == true }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "http://127.0.0.1:${ApiServerStub.PORT}/logout")
        settleMainLooper(1500)
        controller.newIntent(shadowOf(main).nextStartedActivity)
        settleMainLooper(1500)
    }

    /** The logout resets the store: the 控除管理 badge of the account logged out is gone from the signed-out screen. */
    @Test
    fun aLogoutTakesTheAccountsBadge() {
        val controller = openMain(signedIn = true)
        val bar = controller.get().binding.bottomNavigation
        val tabs = listOf("ホーム", "レビュー", "寄付履歴", "控除管理", "マイページ")
        // the manage tab loads the year's counts: the orders to apply for show on its item
        tapText(bar, "控除管理")
        settleMainLooper(2000)
        assertEquals(listOf("3"), shownTexts(bar) - tabs)
        logOut(controller)
        assertEquals(listOf<String>(), shownTexts(bar) - tabs)
        assertFalse(Preference.hasAppToken)
        // the reset emptied the home tabs too: the signed-out home loads them again
        assertTrue(controller.get().home.tabAdapter!!.tabs.isNotEmpty())
    }

    /** [year] picked in the card's year spinner, as a finger picks it from its list. */
    private fun pickYear(main: MainActivity, year: String) = main.home.binding.tabContent.userItem.spinner.also { spinner ->
        spinner.performClick()
        settleMainLooper(300)
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { views(it) }.filterIsInstance<ListView>().single()
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == year }
        list.performItemClick(list.getChildAt(at - list.firstVisiblePosition), at, list.adapter.getItemId(at))
        settleMainLooper(1500)
    }

    /** A year picked in the card's spinner shows that year's figures (2024: two gifts, 32,000 of 100,000 yen). */
    @Test
    fun yearSpinnerShowsThatYearsSummary() {
        val main = openMain(signedIn = true).get()
        val spinner = pickYear(main, "2024")
        assertEquals("2024", spinner.selectedItem)
        assertTrue(shownTexts(card(main)).toString(), shownTexts(card(main)).containsAll(listOf("32%", "0/2")))
    }

    /** The card's gifts-received cell opens the history tab (the review and one-stop cells: the next test); the deduction folds the card. */
    @Test
    fun theReceivedCellOpensTheHistoryAndTheDeductionFoldsTheCard() {
        val main = openMain(signedIn = true).get()
        tapText(card(main), "受け取り")
        settleMainLooper(500)
        assertEquals(2, main.binding.bottomNavigationViewPager.currentItem)
        tapText(main.binding.bottomNavigation, "ホーム")
        settleMainLooper(500)
        tapText(card(main), "寄附額")
        settleDrawing(main, 1000)
        // folded: the card's app bar is scrolled away
        assertTrue(main.home.binding.appBar.top < 0)
    }

    /** The review and one-stop cells open what they count, of the card's year: the reviews tab on the user's own reviews, the manage tab on that year. */
    @Test
    fun theReviewAndOneStopCellsOpenWhatTheyCount() {
        val main = openMain(signedIn = true).get()
        val pages = main.binding.bottomNavigationViewPager
        pickYear(main, "2024")
        tapText(card(main), "レビュー")
        settleMainLooper(1000)
        assertEquals(1, pages.currentItem)
        val reviews = main.supportFragmentManager.fragments.filterIsInstance<app.review.ReviewTabsFragment>().single()
        assertTrue(reviews.childFragmentManager.findFragmentByTag("review_own")!!.isVisible)
        tapText(main.binding.bottomNavigation, "ホーム")
        settleMainLooper(500)
        tapText(card(main), "ワンストップ申請")
        settleMainLooper(1000)
        assertEquals(3, pages.currentItem)
        assertEquals("2024", main.findViewById<android.widget.Spinner>(R.id.yearSpinner)!!.selectedItem)
    }

    /** Pulled down, the card and the tab's list load again: a review posted meanwhile counts in both. */
    @Test
    fun pullingDownLoadsTheCardAgain() {
        val reviews = ApiServerStub.reviewCount()
        try {
            val main = openMain(signedIn = true).get()
            ApiServerStub.answer("review/regist", ApiServerStub.Call(mapOf("order_detail_id" to "9003", "title" to "おいしい",
                "comment" to "また頼みます。", "recommend_level" to "5"), Preference.appToken))
            pullDown(main.home.binding.swipeRefresh)
            settleDrawing(main, 2000)
            assertTrue(shownTexts(card(main)).toString(), "1/3" in shownTexts(card(main)))
            val ranking = views(main.home.binding.pager).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single { it.id == R.id.swipe_refresh && it.getGlobalVisibleRect(android.graphics.Rect()) }
            assertEquals(81L, (ranking.adapter as app.productlist.ProductListAdapter).getItems2().filterIsInstance<app.productlist.ProductListItem.ProductItem>()
                .single { it.product.name == "宮崎牛 ロース 500g" }.product.reviewCount)
        } finally { ApiServerStub.takeBackReviews(reviews) }
    }

    /** The toolbar's buttons: the heart opens the favourites, the bell the notices, contact its page, the logo home. */
    @Test
    fun toolbarButtonsOpenTheirScreens() {
        val main = openMain(signedIn = true).get()
        for ((id, screen) in listOf(R.id.toolbarFavorite to FavoriteListActivity::class.java, R.id.toolbarNotification to NotificationListActivity::class.java,
                R.id.toolbarContact to WebViewActivity::class.java)) {
            main.findViewById<View>(id)!!.performClick()
            settleMainLooper(300)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        tapText(main.binding.bottomNavigation, "レビュー")
        settleMainLooper(500)
        main.findViewById<View>(R.id.toolbarLogo)!!.performClick()
        settleMainLooper(500)
        assertEquals(0, main.binding.bottomNavigationViewPager.currentItem)
    }
}
