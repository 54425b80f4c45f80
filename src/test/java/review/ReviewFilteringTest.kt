package review

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.app.Activity
import app.databinding.BannerActionsBinding
import app.predicate.ReviewListFragment
import app.product.view.ReviewRow
import app.review.ReviewTabsFragment
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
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
import server.ApiServerStub

/**
 * Everyone's reviews filtered by region: the list's filter button opens the filter screen with the conditions
 * held (none), a region chosen on its area page is the condition the screen's button hands back (RESULT_OK), and
 * the list reloads with it (v2/review/list of that region only).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewFilteringTest {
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

    @Test
    fun aRegionChosenInTheFilterScreenFiltersEveryonesReviews() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        val host = Robolectric.buildActivity(ReviewHost::class.java).setup().get()
        val tabs = host.supportFragmentManager.fragments.single() as ReviewTabsFragment
        tabs.userVisibleHint = true
        (tabs.binding as BannerActionsBinding).negativeButton.performClick()
        settle()

        tap(tabs.requireView(), "絞り込み")
        settle(300)
        val request = shadowOf(host).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(ReviewListFilteringActivity::class.java, request.intent).setup().get()
        settle()
        tap(filter.window.decorView, "地域")
        settle()
        tap(filter.window.decorView, "北海道")
        settle()
        tap(filter.window.decorView, SELECT_ALL)
        settle()
        // the region as a whole is the condition held
        assertEquals("1", component.appStore().reviewFilterMap().value!![FilteringConditionParameterName.REGION_ID]?.value)
        // the page's button goes back to the sections, where the area shows the region; apply hands it back
        tap(filter.window.decorView, "この条件で表示する")
        settle(500)
        assertTrue(texts(filter.window.decorView).toString(), texts(filter.window.decorView).containsAll(listOf("地域", "北海道")))
        tap(filter.window.decorView, "決定")
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        settle()
        val list = tabs.childFragmentManager.findFragmentByTag("review_list") as ReviewListFragment
        assertEquals(listOf("肉厚で甘い"), list.reviewAdapter.items.filterIsInstance<ReviewRow.ReviewListItem>().map { it.review.reviewContent.reviewTitle })
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)

    private companion object {
        const val SELECT_ALL = "すべて"
    }
}
