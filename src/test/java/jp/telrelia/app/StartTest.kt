package jp.telrelia.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.ui.tutorial.TermsOfUseActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.ui.tutorial.TutorialStep
import jp.telrelia.app.util.Preference
import app.donation.DonationHistoryFragment
import app.functions.DeductionSummary
import app.review.ReviewTabsFragment
import app.ui.atokara.SettingsFragment
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub

/**
 * The start as the user meets it: the launcher's routing, the terms screen (its link, its agree row),
 * the tutorial (paged through, or skipped) to the main screen, and the main screen's tabs signed out
 * and signed in.
 */
@RunWith(AppTestRunner::class)
class StartTest {

    /** The launcher opens the terms until they are agreed, then goes straight to the main screen. */
    @Test
    fun splashOpensTermsOnFirstStartAndMainScreenOnceAgreed() {
        Preference.isAgreedTerms = false
        val firstStart = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val first = firstStart.get()
        assertEquals(TermsOfUseActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertFalse(first.isFinishing)
        firstStart.pause().stop().destroy()

        Preference.isAgreedTerms = true
        val secondStart = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val second = secondStart.get()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
        secondStart.pause().stop().destroy()
    }

    /** The terms screen as a first start opens it: from the launcher. */
    private fun openTerms(): TermsOfUseActivity {
        Preference.isAgreedTerms = false
        return openedFrom(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as TermsOfUseActivity
    }

    /** The tutorial as a first start opens it: the terms screen's agree row ticked, then its agree button. */
    private fun openTutorial(): TutorialActivity {
        val terms = openTerms()
        terms.findViewById<View>(R.id.checkAgreeLayout)!!.performClick()
        terms.findViewById<View>(R.id.termsAgreeButton)!!.performClick()
        return openedFrom(terms) as TutorialActivity
    }

    /**
     * The terms screen of a first start: its link loads the terms page again (the link off meanwhile),
     * and the agree button opens only while the agree row is ticked.
     */
    @Test
    fun termsAgreeButtonFollowsTheAgreeRow() {
        ApiServerStub.start()
        try {
            val terms = openTerms()
            settle()
            val link = terms.findViewById<View>(R.id.termsLinkLayout)!!
            link.performClick()
            assertFalse(link.isEnabled)
            settle()
            assertTrue(link.isEnabled)
            assertTrue(views(terms.window.decorView).filterIsInstance<android.webkit.WebView>().any { shadowOf(it).lastLoadedUrl?.endsWith("/terms") == true })

            val row = terms.findViewById<android.view.ViewGroup>(R.id.checkAgreeLayout)!!
            val agree = terms.findViewById<View>(R.id.termsAgreeButton)!!
            assertFalse(agree.isEnabled)
            row.performClick()
            assertTrue((row.getChildAt(0) as CheckBox).isChecked)
            assertTrue(agree.isEnabled)
            row.performClick()
            assertFalse((row.getChildAt(0) as CheckBox).isChecked)
            assertFalse(agree.isEnabled)
        } finally { ApiServerStub.stop() }
    }

    /** The tutorial's skip goes straight to its last page, the notification appeal. */
    @Test
    fun tutorialSkipGoesToTheNotificationAppeal() {
        val tutorial = openTutorial()
        tutorial.findViewById<View>(R.id.tutorialSkipText)!!.performClick()
        settle(500)
        assertEquals(3, tutorial.pager!!.currentItem)
        assertEquals(TutorialStep.AppealForNotification, tutorial.step)
    }

    /**
     * The tutorial's next buttons page through to the notification appeal; whatever the user
     * answers to the permission request, the main screen opens as a new task and the tutorial ends.
     */
    @Test
    fun tutorialPagesThroughToTheMainScreenEvenWhenNotificationsAreDenied() {
        val tutorial = openTutorial()
        val pager = tutorial.pager!!
        fun currentPage(): View = tutorial.supportFragmentManager
            .findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!.requireView()
        repeat(3) {
            currentPage().findViewById<View>(R.id.tutorialNextButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, pager.currentItem)
        assertEquals(TutorialStep.AppealForNotification, tutorial.step)

        currentPage().findViewById<View>(R.id.notificationAllowButton)!!.performClick()
        val request = shadowOf(tutorial).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertFalse(tutorial.isFinishing)
        tutorial.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val main = shadowOf(tutorial).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("from_tutorial", false))
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(tutorial.isFinishing)
    }

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    /**
     * A signed-out user reaches the main screen and stays there: the pager resumes all five pages at
     * once, but the manage tab loads (and its 401s open the login screen) only as the tab in front.
     */
    @Test
    fun signedOutMainScreenOpensNoLoginScreen() {
        ApiServerStub.start()
        try {
            Preference.appToken = null
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            val started = generateSequence { shadowOf(controller.get().application).nextStartedActivity }.toList()
            assertTrue(started.map { it.component?.className }.toString(), started.none { it.component?.className == LoginActivity::class.java.name })
            controller.pause().stop().destroy()
        } finally { ApiServerStub.stop() }
    }

    /** Signed in, the bottom navigation switches the five tabs, each showing its first screen under the main toolbar (the star, the bell). */
    @Test
    fun bottomNavigationSwitchesTheFiveTabs() {
        ApiServerStub.start()
        try {
            Preference.appToken = standInToken()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            settle()
            val pages = listOf(DeductionSummary::class.java, ReviewTabsFragment::class.java, DonationHistoryFragment::class.java,
                ManageFragment::class.java, SettingsFragment::class.java)
            for (i in listOf(1, 2, 3, 4, 0)) {
                main.binding.bottomNavigation.getChildAt(i).performClick()
                settle(300)
                assertEquals(i, main.binding.bottomNavigationViewPager.currentItem)
                val page = main.getCurrentFragment()
                assertEquals(pages[i], page.javaClass)
                assertTrue(page.userVisibleHint && page.isResumed)
                assertEquals(View.VISIBLE, page.requireView().visibility)
                assertEquals("tab $i", View.VISIBLE, main.binding.includeBar.root.visibility)
            }
            val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
            assertTrue(started.toString(), started.none { it.component?.className == LoginActivity::class.java.name })
            controller.pause().stop().destroy()
        } finally { Preference.appToken = null; ApiServerStub.stop() }
    }

    /** Signed out, the history, manage and my page tabs open the login screen instead. */
    @Test
    fun signedOutTabsNeedingAnAccountOpenTheLoginScreen() {
        ApiServerStub.start()
        try {
            Preference.appToken = null
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            settle()
            for (i in listOf(2, 3, 4)) {
                main.binding.bottomNavigation.getChildAt(i).performClick()
                settle(300)
                assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
                assertEquals(0, main.binding.bottomNavigationViewPager.currentItem)
            }
            controller.pause().stop().destroy()
        } finally { ApiServerStub.stop() }
    }

    /**
     * Signed out, the reviews tab's own reviews need an account: their request opens the login
     * screen, and the tab turns to everyone's reviews behind it (backing out of it finds them).
     */
    @Test
    fun signedOutReviewsTabShowsEveryonesReviewsBehindTheLogin() {
        ApiServerStub.start()
        try {
            Preference.appToken = null
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            settle()
            main.binding.bottomNavigation.getChildAt(1).performClick()
            // the login screen, once started, stops the main screen (its state saved) as a device does
            val looper = shadowOf(android.os.Looper.getMainLooper())
            val end = System.currentTimeMillis() + 5000
            while (shadowOf(main.application).peekNextStartedActivity()?.component?.className != LoginActivity::class.java.name
                && System.currentTimeMillis() < end) if (!looper.isIdle) looper.runOneTask() else Thread.sleep(10)
            assertEquals(LoginActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component?.className)
            controller.pause().saveInstanceState(android.os.Bundle()).stop()
            settle()
            controller.restart().resume()
            settle()
            val shown = views(main.getCurrentFragment().requireView()).filter { it is android.widget.TextView && it.isShown }
                .map { (it as android.widget.TextView).text.toString() }
            assertTrue(shown.toString(), "甘かった" in shown)
            controller.pause().stop().destroy()
        } finally { ApiServerStub.stop() }
    }
}
