package review

import android.widget.EditText
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import manage.tap
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import server.ApiServerStub

/**
 * The posting form's rules: its own check keeps 確認する off while a required row is empty, showing the row's message;
 * a review the server refuses (a second one of the same gift) takes the screen back to the form with the server's
 * message, nothing registered; closing the form with input asks first, and only the discard closes it.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReviewPostingTest {
    private val held = ApiServerStub.reviewCount()

    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        ApiServerStub.takeBackReviews(held)
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun anEmptiedRequiredTitleKeepsTheConfirmationOff() {
        val form = openPostingForm(openReviewsTab())
        fill(form, "4", "かに", "身が大きくて甘い。")
        assertTrue(form.findViewById<android.view.View>(jp.telrelia.app.R.id.right_navigation_button)!!.isEnabled)
        views(form.window.decorView).filterIsInstance<EditText>()[1].setText("")
        settleMainLooper(300)
        assertTrue(texts(form.window.decorView).toString(), "入力してください" in texts(form.window.decorView))
        assertFalse(form.findViewById<android.view.View>(jp.telrelia.app.R.id.right_navigation_button)!!.isEnabled)
    }

    @Test
    fun aSecondReviewOfAGiftIsRefusedByTheServer() {
        // the gift's first review, posted earlier (the posting itself: ReviewPostingScreensTest)
        ApiServerStub.answer("review/regist", ApiServerStub.Call(mapOf("order_detail_id" to "9003", "title" to "とろける",
            "comment" to "脂がのって柔らかい。", "recommend_level" to "4"), standInToken()))
        val second = openPostingForm(openReviewsTab())
        fill(second, "3", "二回目", "もう一度")
        tap(second.window.decorView, "確認する")
        settleMainLooper(1000)
        tap(second.window.decorView, "投稿する")
        settleMainLooper(1500)
        // back on the form (its top bar's 確認する), the server's message shown, only the first review held
        assertEquals("確認する", texts(second.window.decorView)[2])
        assertEquals("このお礼の品のレビューは投稿済みです", ShadowToast.getTextOfLatestToast())
        assertEquals(held + 1, ApiServerStub.reviewCount())
    }

    @Test
    fun closingTheFormWithInputAsksFirst() {
        val form = openPostingForm(openReviewsTab())
        views(form.window.decorView).filterIsInstance<EditText>()[0].setText("みやざきっこ")
        tap(form.window.decorView, "閉じる")
        settleMainLooper(300)
        tap(dialogView(), "Cancel")
        settleMainLooper(300)
        assertFalse(form.isFinishing)
        tap(form.window.decorView, "閉じる")
        settleMainLooper(300)
        tap(dialogView(), "破棄する")
        settleMainLooper(300)
        assertTrue(form.isFinishing)
    }
}
