/*
 * Binds the tabs of a RecyclerView tab strip to the pages of a ViewPager whose adapter is a
 * NonLazyPagerAdapter. The item count follows the pager adapter's count, and each tab takes its
 * title and icon from the pager's items through the tab-index mapping. A tab is selected when it
 * matches the base adapter's currentPosition within one cycle of items. A listener added on attach
 * tracks scrolling, so the selected tab is scrolled into view only while the pager is idle.
 */
package app.peltafen

import androidx.viewpager.widget.ViewPager.OnPageChangeListener as PageSelectedHandler
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.R
import androidx.viewpager.widget.ViewPager
import app.databinding.IconLabelBinding
import app.pager.NonLazyPagerAdapter
import app.pager.PagerItem as LoopPagerItem
import app.tablayout.BaseTabLayout
import jp.telrelia.app.view.viewpager.tablayout.RecyclerPeltaFenLayout

private typealias LoopPagerAdapter = NonLazyPagerAdapter<*>
private fun LoopPagerAdapter.tabItems() = getItems()
/**
 * Converts a pager position into an index into tabItems(), and both the label and the icon lookups
 * use it.
 */
private fun LoopPagerAdapter.toRealPosition(position: Int) = toTabIndex(position)

class PeltaFenAdapter constructor(
    context: Context,
    viewPager: ViewPager,
    val tabLayout: RecyclerPeltaFenLayout
) : BaseTabLayout.Adapter<RecyclerView.ViewHolder>(viewPager) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    // This is true for any non-idle scroll state and is read during binding.
    var scrolling = false
    var listener: PageSelectedHandler? = null

    override fun getItemCount(): Int {
        return viewPager.adapter?.count ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                scrolling = state != ViewPager.SCROLL_STATE_IDLE
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding returns here when the pager has no adapter, while an adapter of another type
        // throws ClassCastException.
        val adapter =
            viewPager.adapter as LoopPagerAdapter? ?: return
        if (holder is TabAdapter.ViewHolder) {
            val count = adapter.tabItems().size
            // With zero items binding stops here, so the modulo below never divides by zero.
            val normalizedSize = if (count > 0) count else null ?: return
            // Tabs repeat endlessly, so compare positions within one cycle
            val realPosition = position % normalizedSize
            // With 3 items, position 7 and currentPosition 4 both reduce to 1, so that tab is
            // selected.
            val realCurrentPosition = currentPosition % normalizedSize
            val isSelected = realPosition == realCurrentPosition
            if (isSelected && !scrolling) {
                // The raw adapter position is passed here, not the index within the cycle.
                tabLayout.scrollToTab(0f, 0f, position)
            }

            val label = (adapter.tabItems()[adapter.toRealPosition(position)] as LoopPagerItem).getTitle(adapter.context)
            val icon = (adapter.tabItems()[adapter.toRealPosition(position)] as LoopPagerItem).getIcon(
                adapter.context
            )
            val binding = holder.binding
            binding.setEnabled(isSelected)
            binding.setLabel(label)
            binding.setIcon(icon)
            binding.executePendingBindings()

            (binding.root as? ViewGroup)?.layoutParams =
                ViewGroup.LayoutParams(
                    if (itemCount > 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }

        // Set for every holder, a click smooth-scrolls the pager to this adapter position.
        holder.itemView.setOnClickListener { viewPager.setCurrentItem(position, true) }
    }

    // Every view type inflates the same layout as an IconLabelBinding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabAdapter.ViewHolder(DataBindingUtil.inflate<IconLabelBinding>(inflater, R.layout.view_loop_tab_layout, parent, false))
}
