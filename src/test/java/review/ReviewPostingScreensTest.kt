package review

import android.widget.EditText
import android.widget.ListView
import com.facebook.drawee.view.SimpleDraweeView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity
import jp.telrelia.app.util.Preference
import jp.telrelia.app.views
import manage.tap
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * Posting a review of a received gift, from my reviews: the gift's write button, the before-posting dialog's own,
 * the form (its rows from review/rule, under its top bar: close, the title, 確認する), the confirmation page (戻る, the
 * title, 投稿する) whose post registers the review (review/regist), the completion dialog closing the screen, and my
 * reviews showing the gift's review, marked posted.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class ReviewPostingScreensTest {
    private val held = ApiServerStub.reviewCount()

    @Before fun start() = ApiServerStub.start()

    @After
    fun stop() {
        ApiServerStub.takeBackReviews(held)
        Preference.appToken = null
        ApiServerStub.stop()
    }

    @Test
    fun aReviewWrittenAndConfirmedIsPostedAndMarked() {
        val main = openReviewsTab()
        val form = openPostingForm(main)
        assertEquals(listOf("閉じる", "レビューを書く", "確認する"), texts(form.window.decorView).take(3))
        productRow(form)

        fill(form, "4", "とろける", "脂がのって柔らかい。")
        tap(form.window.decorView, "確認する")
        settleMainLooper(1000)
        assertEquals(listOf("戻る", "入力内容の確認", "投稿する"), texts(form.window.decorView).take(3))
        productRow(form)
        tap(form.window.decorView, "投稿する")
        settleMainLooper(1500)
        tap(dialogView(), "閉じる")
        closed(form, main)

        val mine = shown(main)
        assertTrue(mine.toString(), mine.containsAll(listOf("宮崎牛 ロース 500g", "とろける", "脂がのって柔らかい。", "投稿済み")))
    }
}

/** The gift's row on the form and on its confirmation: its name, "N円" price and shop, its image loading. */
private fun productRow(form: BelroRaActivity) {
    val texts = texts(form.window.decorView)
    val at = texts.indexOf("宮崎牛 ロース 500g")
    assertEquals(listOf("宮崎牛 ロース 500g", "30,000円", "宮崎県都城市"), texts.subList(at, at + 3))
    val image = views(form.window.decorView).filterIsInstance<SimpleDraweeView>().single().controller.toString()
    assertTrue(image, "/img/103.png" in image)
}

/** The posting form of my first gift (宮崎牛), from its write button and the before-posting dialog's own. */
fun openPostingForm(main: MainActivity): BelroRaActivity {
    tap(main.window.decorView, if ("投稿済み" in shown(main)) "投稿済み" else "レビューを書く")
    settleMainLooper(500)
    tap(dialogView(), "レビューを書く")
    return opened(main, BelroRaActivity::class.java)
}

/** The form's rating chosen from its row's list (stars, 5 first), then its title and text typed. */
fun fill(form: BelroRaActivity, stars: String, title: String, text: String) {
    tap(form.window.decorView, "評価 必須")
    settleMainLooper(300)
    val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { views(it) }.filterIsInstance<ListView>().single()
    val at = 5 - stars.toInt()
    choices.performItemClick(choices.getChildAt(at), at, choices.getItemIdAtPosition(at))
    settleMainLooper(300)
    // the text fields: nickname, title, text
    val fields = views(form.window.decorView).filterIsInstance<EditText>()
    fields[1].setText(title)
    fields[2].setText(text)
    settleMainLooper(300)
}
