/*
 * Supplies MainActivity's view pager with one fragment per MainEvent in items, in list order, and
 * titles each page from that event's titleRes string. The 0 passed to FragmentPagerAdapter selects
 * BEHAVIOR_SET_USER_VISIBLE_HINT.
 */
package app.callbacks5

import androidx.fragment.app.FragmentManager as S_2
import androidx.fragment.app.FragmentPagerAdapter as W_2
import androidx.fragment.app.Fragment
import app.donation.DonationHistoryFragment
import app.functions.DeductionSummary
import app.review.ReviewTabsFragment
import app.ui.atokara.SettingsFragment
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainEvent
import jp.telrelia.app.ui.main.manage.ManageFragment

class MainPagerAdapter(
    val activity: MainActivity,
    fm: S_2,
    val items: List<MainEvent>
) : W_2(fm, 0) {

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence {
        return activity.getString(items[position].titleRes)
    }

    override fun getItem(position: Int): Fragment {
        // The when has no else, so it stays exhaustive only while every MainEvent has a branch. It
        // builds a new fragment per call, which FragmentPagerAdapter requests only when none is
        // attached for that position.
        return when (items[position]) {
            MainEvent.HOME -> DeductionSummary()
            MainEvent.REVIEW -> ReviewTabsFragment()
            MainEvent.HISTORY -> DonationHistoryFragment()
            MainEvent.MANAGE -> ManageFragment()
            MainEvent.SETTINGS -> SettingsFragment()
        }
    }
}
