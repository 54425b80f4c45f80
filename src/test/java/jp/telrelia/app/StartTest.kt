package jp.telrelia.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import app.databinding.CheckBoxItemBinding
import app.handlers.AgreeClickAction
import app.handlers.GatedClickAction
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
 * First start, terms of use: the agree button opens only once the agree row has been ticked
 * (TermsFragment's agree-row handlers on its layout's binding), in the running TelreliaApplication.
 * The tutorial pages through to the main screen.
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

    @Test
    fun termsAgreeButtonFollowsTheAgreeRow() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.toggle_base, null)
        val binding = CheckBoxItemBinding(null, root)
        binding.executePendingBindings()
        val checkBox = binding.checkAgreeLayout.getChildAt(0) as CheckBox
        assertFalse(binding.actionButton.isEnabled)

        AgreeClickAction(4, binding).accept(Unit)
        GatedClickAction(3, binding).accept(Unit)
        assertTrue(checkBox.isChecked)
        assertTrue(binding.actionButton.isEnabled)

        AgreeClickAction(4, binding).accept(Unit)
        GatedClickAction(3, binding).accept(Unit)
        assertFalse(checkBox.isChecked)
        assertFalse(binding.actionButton.isEnabled)
    }

    /**
     * The tutorial's next buttons page through to the notification appeal; whatever the user
     * answers to the permission request, the main screen opens as a new task and the tutorial ends.
     */
    @Test
    fun tutorialPagesThroughToTheMainScreenEvenWhenNotificationsAreDenied() {
        val controller = Robolectric.buildActivity(TutorialActivity::class.java).setup()
        val tutorial = controller.get()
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
        controller.pause().stop().destroy()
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

    /** Signed in, the bottom navigation switches the five tabs, each showing its first screen. */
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
            }
            val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
            assertTrue(started.toString(), started.none { it.component?.className == LoginActivity::class.java.name })
            controller.pause().stop().destroy()
        } finally { Preference.appToken = null; ApiServerStub.stop() }
    }
}
