package review

import jp.telrelia.app.views
import jp.telrelia.app.standInToken
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.belrora.BelroRaFragment
import app.callbacks2.ReviewRegistrationFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.review.ReviewContentInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.model.review.ReviewStatus
import jp.telrelia.app.ui.review.posting.BelroRaActivity
import jp.telrelia.app.util.Preference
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
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * Posting a review of a received gift through the posting screen's pages: the form (its rows from
 * review/rule) keeps its post button off while the required title is empty, showing the row's message; filled, it opens the confirmation page, whose post registers the review
 * (review/regist), shows the completion dialog, and the dialog closes the screen with RESULT_OK.
 */
@RunWith(AppTestRunner::class)
class ReviewPostingScreensTest {
    private var token: String? = null
    private val held = ApiServerStub.reviewCount()

    @Before
    fun logIn() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
        Preference.isAgreedTerms = true
    }

    @After
    fun stop() {
        ApiServerStub.takeBackReviews(held)
        Preference.appToken = null
        ApiServerStub.stop()
    }

    /** The stand-in's received gift 9001 (product 102), as my reviews hand it on. */
    private val gift = object : ReviewOwnProductItemInterface {
        override val orderDetailId = 9001L
        override val productId = 102L
        override val name = "北海道産ホタテ貝柱 1kg"
        override val price = 12000
        override val shopName = "北海道紋別市"
        override val shopId = 1
        override val reviewStatus: ReviewStatus? = null
        override val reviewContent: ReviewContentInterface? = null
        override val mainListImage = ""
        override val favoriteFlg = false
    }

    private fun until(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("never: $what")
    }

    /** The text field of the form row titled [title] (the list scrolled to show it). */
    private fun field(list: RecyclerView, title: String): EditText {
        list.scrollBy(0, 100000)
        shadowOf(Looper.getMainLooper()).idle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text.startsWith(title) } }
        return views(row).filterIsInstance<EditText>().single()
    }

    @Test
    fun anEmptyTitleIsRefusedByTheFormThenTheConfirmedReviewIsRegistered() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BelroRaActivity::class.java).putExtra("reviewOwnProductItem", gift)
        val controller = Robolectric.buildActivity(BelroRaActivity::class.java, intent).setup()
        val activity = controller.get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BelroRaFragment
        val viewModel = form.getViewModel()
        until("the form's rows from review/rule") { viewModel.formItems.value!!.isNotEmpty() }
        val binding = form.binding!!
        val rating = viewModel.formItems.value!!.filterIsInstance<BelroRaFormItem.RecommendLevel>().single()
        viewModel.onFieldChanged(form.adapter, rating, "4") // the rating row's choice
        field(binding.recyclerView, "レビュー本文").setText("身が大きくて甘い。")
        val title = field(binding.recyclerView, "タイトル")
        title.setText("かに")
        title.setText("")
        shadowOf(Looper.getMainLooper()).idle()

        // the form's own check: the row's message and the post button off (nothing is sent)
        assertTrue(views(binding.recyclerView).any { it is TextView && it.text.toString() == "入力してください" })
        assertFalse(binding.topBar.rightNavigationButton.isEnabled)
        assertEquals(held, ApiServerStub.reviewCount())

        field(binding.recyclerView, "タイトル").setText("かに最高")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.topBar.rightNavigationButton.isEnabled)
        binding.topBar.rightNavigationButton.performClick()
        until("the confirmation page") { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ReviewRegistrationFragment }
        val confirmation = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ReviewRegistrationFragment
        confirmation.binding!!.topBar.rightNavigationButton.performClick()
        until("the completion dialog") { activity.supportFragmentManager.fragments.any { it is BelroRaCompleteDialog } }

        // my reviews (review_own/list) now hold the gift's review
        val detail = (ApiServerStub.answer("review_own/list", ApiServerStub.Call(emptyMap(), token)).body["result"] as Map<*, *>)["detail"] as Map<*, *>
        val own = detail["review_list"] as List<*>
        assertEquals("かに最高", (own.map { it as Map<*, *> }.single { it["order_detail_id"] == 9001L })["review_title"])

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BelroRaCompleteDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }
}
