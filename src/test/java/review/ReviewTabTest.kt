package review

import jp.telrelia.app.standInToken
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.BaseInjectActivity
import app.callbacks5.HomeViewModel
import app.databinding.BannerActionsBinding
import app.predicate.ReviewListFragment
import app.review.ReviewTabsFragment
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * The reviews tab as the main screen's pager holds it: it opens on my reviews (ReviewHistoryFragment)
 * with its banner view injected, and its list button brings everyone's reviews (ReviewListFragment)
 * in place of mine.
 */
@RunWith(AppTestRunner::class)
class ReviewTabTest {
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
    fun theTabOpensOnMyReviewsAndItsButtonBringsEveryonesReviews() {
        val controller = Robolectric.buildActivity(ReviewHost::class.java).setup()
        val tabs = controller.get().supportFragmentManager.fragments.single() as ReviewTabsFragment
        tabs.userVisibleHint = true
        shadowOf(Looper.getMainLooper()).idle()
        val own = tabs.childFragmentManager.findFragmentByTag("review_own")!!
        val list = tabs.childFragmentManager.findFragmentByTag("review_list") as ReviewListFragment
        assertTrue(own.isVisible)
        assertTrue(list.isDetached)
        // the banner (BannerSpaceView) was injected by the activity's view component
        assertNotNull((tabs.binding as BannerActionsBinding).bannerView.rtoasterDispatcher)

        (tabs.binding as BannerActionsBinding).negativeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(own.isDetached)
        assertTrue(list.isVisible)
        assertTrue(list.view != null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }
}

/** A host for the reviews tab with the main screen's view-model stores (its Hilt factory and the home view model). */
class ReviewHost : BaseInjectActivity() {
    init { injected = true }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val component = (application as TelreliaApplication).appComponent as DaggerTelreliaAppComponent
        ViewModelProvider(this, component.viewModelFactory()).get(HomeViewModel::class.java)
        val root = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(root.id, ReviewTabsFragment()).commitNow()
    }
}
