package app.pager

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

/**
 * One page of a NonLazyPagerAdapter: its tab title and icon, and the fragment that shows it.
 */
interface PagerItem {
    fun getTitle(context: Context): CharSequence?
    fun getIcon(context: Context): Drawable?
    fun createFragment(): Fragment
}
