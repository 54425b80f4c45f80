package fragmentutil

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/** Pops every entry of this manager's back stack. */
fun FragmentManager.skipEntries() = repeat(backStackEntryCount) { popBackStack() }

/** The page FragmentPagerAdapter made for [position] of [viewPager] (its tag), or null before it is made. */
fun FragmentManager.getSwitcherFragment(viewPager: ViewPager, position: Int): Fragment? =
    findFragmentByTag("android:switcher:${viewPager.id}:$position")
