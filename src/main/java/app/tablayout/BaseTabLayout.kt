package app.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * A horizontal tab strip on a RecyclerView, kept in step with a ViewPager: its [Adapter] makes one
 * tab per page, marks the pager's current page and scrolls the strip to it.
 */
open class BaseTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    lateinit var viewPager: ViewPager
    lateinit var tabAdapter: Adapter<*>

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Shows [adapter]'s tabs and follows its pager's page changes. */
    fun setUpWithAdapter(adapter: Adapter<*>) {
        tabAdapter = adapter
        viewPager = adapter.viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.currentPosition = position
                adapter.notifyDataSetChanged()
                scrollToTab(0f, 0f, position)
            }
        })
        adapter.currentPosition = viewPager.currentItem
        setAdapter(adapter)
        scrollToTab(0f, 0f, viewPager.currentItem)
    }

    /** Moves the pager (and so the strip) to [position]. */
    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
        scrollToTab(0f, 0f, position)
    }

    /** Scrolls the strip so the tab of [position] starts [offset] pixels in, moved on by [positionOffset] of its width. */
    fun scrollToTab(positionOffset: Float, offset: Float, position: Int) {
        val width = getChildAt(0)?.width ?: 0
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, (offset - positionOffset * width).toInt())
    }

    /** The tabs of [viewPager]'s pages; [currentPosition] is the page shown. */
    abstract class Adapter<VH : ViewHolder>(val viewPager: ViewPager) : RecyclerView.Adapter<VH>() {
        var currentPosition: Int = 0
    }
}
