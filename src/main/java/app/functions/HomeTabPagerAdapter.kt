/*
 * Pager adapter over home tab items that creates a fresh fragment per page from the item at
 * toTabIndex(position); tabs must be assigned before any callback runs.
 */
package app.functions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.home.HomeBaseFragment
import app.pager.NonLazyPagerAdapter

class HomeTabPagerAdapter constructor(context: Context, fragmentManager: FragmentManager) :
    NonLazyPagerAdapter<HomeTabItem>(context, fragmentManager) {
    lateinit var tabs: List<HomeTabItem>
    var needsRefresh = false

    /**
     * When needsRefresh is set, existing fragments are re-placed by tab id: a tab found at index 1
     * with count 6 gives position 4, and a vanished tab or a non-home fragment gives
     * POSITION_NONE, so the pager drops it.
     */
    override fun getItemPosition(item: Any): Int = if (!needsRefresh) {
        PagerAdapter.POSITION_UNCHANGED
    } else {
        val id = (item as? HomeBaseFragment)?.getHomeTab()?.tabId
        val i = tabs.indexOfFirst { (it.tabId == id) }
        if (i < 0) PagerAdapter.POSITION_NONE else i + (count / 2)
    }

    override fun getItem(position: Int): Fragment = tabs[toTabIndex(position)].createFragment()
    override fun getPageTitle(position: Int): String = tabs[toTabIndex(position)].tabId.toString()
    override fun getItems(): List<HomeTabItem> = tabs
}
