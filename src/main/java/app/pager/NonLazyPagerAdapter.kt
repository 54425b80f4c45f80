package app.pager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager over a list of items that repeats them endlessly: position p shows item p % size, so the
 * tabs can be swiped round in both directions. Pages next to the current one are created and
 * resumed at once (not lazily).
 */
abstract class NonLazyPagerAdapter<T : PagerItem>(
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    abstract fun getItems(): List<T>

    fun toTabIndex(position: Int): Int = position % getItems().size

    override fun getCount(): Int = getItems().size * LOOP_COUNT

    companion object {
        const val LOOP_COUNT = 100
    }
}
