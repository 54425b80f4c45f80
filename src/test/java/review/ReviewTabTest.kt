package review

import android.app.Activity
import android.app.Dialog
import android.view.View
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.pullDown
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.views
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import manage.tap
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The reviews tab opened from the main screen's bottom navigation: it opens on my received gifts of this year
 * (review_own/list of the year the app sends), and its list button brings everyone's reviews, whose header counts all
 * the reviews held (the total count the app asks for) and those the filter keeps (the first page's total).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReviewTabTest {
    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun myGiftsOfTheYearThenEveryonesReviewsWithTheirCounts() {
        val main = openReviewsTab()
        val mine = shown(main)
        assertTrue(mine.toString(), mine.containsAll(listOf("宮崎牛 ロース 500g", "都城産 豚肉 切り落とし 4kg", "さくらんぼ 佐藤錦 500g")))
        // a gift of 2024 is not one of this year's
        assertFalse(mine.toString(), "北海道産ホタテ貝柱 1kg" in mine)

        tap(main.window.decorView, "みんなのレビュー")
        settleMainLooper(2500)
        val all = shown(main)
        assertTrue(all.toString(), all.containsAll(listOf("全1130件", "絞り込み結果 1130件", "甘かった")))
    }

    /** Pulled down, my gifts load again: 宮崎牛's review, posted meanwhile (on the web), shows it as posted; the spinner stops. */
    @Test
    fun myGiftsPulledDownReloadAndTheSpinnerStops() {
        val reviews = ApiServerStub.reviewCount()
        try {
            val main = openReviewsTab()
            assertFalse(shown(main).toString(), "投稿済み" in shown(main))
            ApiServerStub.answer("review/regist", ApiServerStub.Call(mapOf("order_detail_id" to "9003", "title" to "おいしい",
                "comment" to "また頼みます。", "recommend_level" to "5"), Preference.appToken))
            val list = views(main.findViewById(jp.telrelia.app.R.id.review_root_container)!!).first { it is androidx.recyclerview.widget.RecyclerView }
            pullDown(list)
            settleMainLooper(2500)
            assertFalse((list.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing)
            assertTrue(shown(main).toString(), "投稿済み" in shown(main))
        } finally { ApiServerStub.takeBackReviews(reviews) }
    }
}

/** The main screen of the API stand-in's user, signed in, with the reviews tab tapped in the bottom navigation. */
fun openReviewsTab(): MainActivity {
    Preference.isAgreedTerms = true
    Preference.appToken = standInToken()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens[it.get()] = it }.get()
    settleMainLooper(1500)
    tap(main.binding.bottomNavigation, "レビュー")
    settleMainLooper(2500)
    return main
}

/** The texts on show in the reviews tab's page (my reviews or everyone's), in order. */
fun shown(main: MainActivity): List<String> = texts(main.findViewById<View>(jp.telrelia.app.R.id.review_root_container)!!)

/** The screens opened here, by their activity. */
private val screens = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

/** The screen [from] started, opened over it as Android opens it. */
fun <A : Activity> opened(from: Activity, screen: Class<A>): A {
    val started = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, started.component!!.className)
    screens[from]?.pause()?.stop()
    return Robolectric.buildActivity(screen, started).setup().also { screens[it.get()] = it }.get().also { settleMainLooper(2000) }
}

/** [screen] closed: its result goes back to [to], which comes to the front again. */
fun closed(screen: Activity, to: Activity) {
    assertTrue(screen.isFinishing)
    screens.remove(screen)?.pause()?.stop()?.destroy()
    shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    screens[to]?.restart()?.resume()
    settleMainLooper(2500)
}

/** The window of the dialog on show (a dialog fragment's, a sheet's). */
fun dialogView(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView
