/*
 * Pager entries for the home screen: Content wraps one HomeTab and builds its title, icon and page
 * fragment, while Empty has no title or icon and opens the search screen. Each entry exposes a tab
 * id that the pager adapter uses to match fragments back to tabs.
 */
package app.functions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.home.webview.HomeWebViewFragment
import app.home2.HomeFragment as SingleListHomeFragment
import app.pager.PagerItem
import app.ui.actions.SearchFragment
import app.ui.home.HomeFragment as MultiListHomeFragment
import jp.telrelia.app.model.home.HomeTab

sealed class HomeTabItem : PagerItem {
    abstract val tabId: Int

    class Content(
        val homeTab: HomeTab
    ) : HomeTabItem() {
        override fun getTitle(context: Context): CharSequence = homeTab.name

        override fun getIcon(context: Context): Drawable? {
            // The icon is looked up by resource name, so iconKind x maps to drawable
            // ic_home_tab_x; getIdentifier returns 0 when no such drawable exists.
            val resourceId = context.resources.getIdentifier(
                "ic_home_tab_" + homeTab.iconKind,
                "drawable",
                context.packageName
            )
            return if (0 == resourceId) null else ContextCompat.getDrawable(context, resourceId)
        }

        /**
         * The fragment class follows the HomeTab subtype, and each fragment receives the tab as a
         * serializable argument under the key homeTab.
         */
        override fun createFragment(): Fragment = when (homeTab) {
            is HomeTab.SingleList -> SingleListHomeFragment().apply {
                arguments = Bundle().apply { putSerializable("homeTab", homeTab) }
            }
            is HomeTab.MultiList -> MultiListHomeFragment().apply {
                arguments = Bundle().apply { putSerializable("homeTab", this@Content.homeTab) }
            }
            is HomeTab.WebView -> HomeWebViewFragment().apply {
                arguments = Bundle().apply { putSerializable("homeTab", this@Content.homeTab) }
            }
        }

        override val tabId: Int
            get() = homeTab.tabId

        /**
         * Equality and hash depend only on homeTab, so two Content wrappers of equal tabs compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (homeTab != other.homeTab) return false

            return true
        }

        override fun hashCode(): Int = homeTab.hashCode()

        override fun toString(): String = "Content(homeTab=$homeTab)"
    }

    object Empty : HomeTabItem() {
        /**
         * Sentinel id that Empty returns in place of a real tab's id.
         */
        const val NO_TAB_ID = -1
        override fun getTitle(context: Context): CharSequence? = null
        override fun getIcon(context: Context): Drawable? = null
        override fun createFragment(): Fragment = SearchFragment()
        override val tabId: Int = NO_TAB_ID
    }
}
