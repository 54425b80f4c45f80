/*
 * Handles tab selection in the AHBottomNavigation bar for MainActivity. It maps the current and
 * requested positions to MainEvent values, then works through several steps in order: home
 * back-stack handling, a login gate or a badge reload for HISTORY, and toolbar visibility. Last it
 * moves the view pager and tracks the tab. It returns false only when it redirects to
 * LoginActivity, and true otherwise.
 */
package app.callbacks5

import android.content.Intent
import app.mapper.RxUtils.currentValue
import fragmentutil.skipEntries
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainEvent
import jp.telrelia.app.util.Preference

class BottomNavListener(
    val bottomNavigation: AHBottomNavigation,
    val activity: MainActivity
) : AHBottomNavigation.OnTabSelectedListener {

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        val oldItem = MainActivity.DEFAULT_INDEX
        // Read as the tab being left, so it must not yet equal position when this runs.
        val oldIndex = bottomNavigation.currentItem
        // getOrNull gives null for an index outside MainEvent.events, so an unknown position never
        // matches HOME and is not tracked at the end.
        val oldEvent: MainEvent? = MainEvent.events.getOrNull(oldIndex)
        val newEvent: MainEvent? = MainEvent.events.getOrNull(position)
        val homeEvent = MainEvent.HOME

        val mainActivity = activity
        // Reselecting HOME while on HOME calls skipEntries on the home fragment's child manager,
        // and does nothing if no home fragment is found.
        if (oldEvent == homeEvent && newEvent == homeEvent) {
            val fm = mainActivity.getHomeFragment()?.childFragmentManager
            if (fm != null) {
                fm.skipEntries()
            }
        }

        // Entering home from another tab emits homeReturnEvent only when the home fragment's
        // child back stack is empty.
        if (oldEvent != homeEvent && newEvent == homeEvent) {
            val homeFragment = mainActivity.getHomeFragment()
            if (homeFragment != null && homeFragment.childFragmentManager.backStackEntryCount <= 0) {
                mainActivity.getHomeFragment()?.childFragmentManager?.skipEntries()
                mainActivity.viewModel.homeReturnEvent.accept(Unit)
            }
        }

        // REVIEW and HOME pass through both branches untouched.
        if (!Preference.hasAppToken) {
            // Tabs that need a signed-in user open the login screen instead
            when (newEvent) {
                MainEvent.HISTORY, MainEvent.MANAGE, MainEvent.SETTINGS -> {
                    mainActivity.startActivity(Intent(mainActivity, LoginActivity::class.java))
                    // Returning here skips the pager move and the analytics call.
                    return false
                }
                else -> {}
            }
        } else if (newEvent == MainEvent.HISTORY) {
            val viewModel = mainActivity.viewModel
            val managedApp = viewModel.appStore
            // A missing response counts as 0, so a donationHistory of 3 clears and reloads the
            // badge action, while 0 or null does neither.
            val resp = currentValue(managedApp.badgeResponse()) as BadgeResponseInterface?
            if ((resp?.donationHistory ?: 0) > 0) {
                val badgeActionCreator = viewModel.badgeActionCreator
                badgeActionCreator.clearAction()
                // An unset year is passed as an empty string.
                badgeActionCreator.loadAction(viewModel.year.value ?: "")
            }
        }

        val manageFm = mainActivity.getManageFragment()?.childFragmentManager
        // No manage fragment counts as no back stack.
        val hasBackStack = manageFm != null && manageFm.backStackEntryCount > 0
        // The toolbar is hidden only on MANAGE when the manage fragment's child back stack is not empty
        // (setToolbarVisible takes the hidden flag). Every other case shows it.
        if (newEvent == MainEvent.MANAGE && hasBackStack) {
            mainActivity.setToolbarVisible(true)
        } else {
            mainActivity.setToolbarVisible(false)
        }

        // Uses the tab position directly as the page index without animation, so tab order and
        // page order must match.
        mainActivity.binding.bottomNavigationViewPager.setCurrentItem(position, false)

        if (newEvent != null) {
            // The enum ordinal is sent, so reordering MainEvent changes the tracked values.
            mainActivity.analyticsTracker.trackMainTabSelected(newEvent.ordinal)
        }
        return true
    }
}
