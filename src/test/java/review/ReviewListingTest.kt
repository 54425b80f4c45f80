package review

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.databinding.BannerActionsBinding
import app.predicate.ReviewListFragment
import app.product.view.ReviewRow
import app.review.ReviewTabsFragment
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.util.Preference
import manage.tap
import manage.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * The reviews tab's lists as the user reads them, in the running application against the API stand-in: my
 * received gifts (review_own/list of the year chosen on the main screen) and everyone's reviews
 * (v2/review/list), newest first, then sorted by the sort dialog.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewListingTest {
    @Before
    fun logIn() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
        Preference.isAgreedTerms = true
    }

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun openTab(): ReviewTabsFragment {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        component.yearSpinnerActionCreator().setYear(java.time.LocalDate.now().year.toString())
        val tabs = Robolectric.buildActivity(ReviewHost::class.java).setup().get().supportFragmentManager.fragments.single() as ReviewTabsFragment
        tabs.userVisibleHint = true
        settle()
        return tabs
    }

    @Test
    fun myGiftsThenEveryonesReviewsNewestFirst() {
        val tabs = openTab()
        val own = texts(tabs.requireView())
        assertTrue(own.toString(), own.containsAll(listOf("北海道産ホタテ貝柱 1kg", "ずわいがに 1.2kg", "レビューを書く")))

        (tabs.binding as BannerActionsBinding).negativeButton.performClick()
        settle()
        // the first row on show, and the rows in the list's order
        assertEquals("甘かった", texts(tabs.requireView()).first { it in TITLES })
        assertEquals(listOf("甘かった", "肉厚で甘い", "柔らかい"), titles(tabs))
    }

    @Test
    fun theSortDialogsChoiceReordersEveryonesReviews() {
        val tabs = openTab()
        (tabs.binding as BannerActionsBinding).negativeButton.performClick()
        settle()
        tap(tabs.requireView(), "並び替え")
        settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(2) // 評価の高い順
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("肉厚で甘い", texts(tabs.requireView()).first { it in TITLES })
        assertEquals(listOf("肉厚で甘い", "柔らかい", "甘かった"), titles(tabs))
    }

    private fun titles(tabs: ReviewTabsFragment) =
        (tabs.childFragmentManager.findFragmentByTag("review_list") as ReviewListFragment).reviewAdapter.items
            .filterIsInstance<ReviewRow.ReviewListItem>().map { it.review.reviewContent.reviewTitle }.filter { it in TITLES }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)

    private companion object {
        val TITLES = setOf("肉厚で甘い", "柔らかい", "甘かった")
    }
}
