/*
 * Shows search results in a RecyclerView with several row kinds, chosen by each item's viewType.
 * onCreateViewHolder turns a view type number into a holder with its binding. onBindViewHolder
 * branches on the holder class and casts the item at that position to the matching item class, so
 * an item's viewType must agree with its class. Assigning items goes through ItemsDiffDelegate,
 * which diffs against the previous list and notifies this adapter. The fragment passed in is
 * handed to bindings and holders as their presenter.
 */
package app.search.list

import com.facebook.drawee.drawable.ScalingUtils
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractMessageBinding
import app.databinding.AvatarBinding
import app.databinding.DayItemBinding
import app.databinding.EmptyBinding4
import app.databinding.EmptyContentBinding
import app.databinding.FlexLayoutBinding
import app.databinding.ListPickerBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding
import app.util.MemberResolver
import app.mapper.CenteredImageSpan
import app.search.ui.SearchResultFragment
import jp.telrelia.app.R
import jp.telrelia.app.api.analytics.SupershipItemType
import app.search.list.SearchViewHolder.DividerViewHolder
import app.search.list.SearchViewHolder.NoItemLabelViewHolder
import app.search.list.SearchViewHolder.PagingViewHolder
import app.search.list.SearchViewHolder.ReloadViewHolder
import app.search.list.SearchViewHolder.SearchResultProductViewHolder
import app.search.list.SearchViewHolder.SearchResultSpecialViewHolder
import app.search.list.SearchViewHolder.SearchResultSystemViewHolder
import app.search.list.SearchViewHolder.SearchResultTagViewHolder
import app.search.list.SearchResultItem.SearchResultOtherViewItem
import app.search.list.SearchResultItem.SearchResultProductViewItem
import app.search.list.SearchResultItem.SearchResultTagViewItem
import java.util.ArrayList

class SearchResultAdapter(val context: Context, val presenter: SearchResultFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    val itemsDelegate = ItemsDiffDelegate(this)
    /**
     * Each assignment goes through the delegate's diff, which notifies this adapter of the
     * changes.
     */
    var items: List<SearchResultItem> by itemsDelegate

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Branches on the holder class; paging, divider and no-item-label holders match no branch and
     * get no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

       if (holder is SearchResultSpecialViewHolder) {
            val otherItem = item as SearchResultOtherViewItem
            holder.binding.user = otherItem
            holder.binding.category = holder.searchResultOtherItemViewPresenter
            // Only the first entry of otherList is shown, stretched with FIT_XY; a null or empty
            // list leaves the image untouched.
            otherItem.item.otherList
                ?.let { otherList ->
                    otherList.firstOrNull()?.let { firstItem ->
                        val url = firstItem.imageUrl
                        holder.binding.avatarView.setImageURI(url)
                        holder.binding.avatarView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
                    }
                }
           // executePendingBindings applies the bound values now rather than on the next frame, so
           // the row holds its content before RecyclerView measures it.
           holder.binding.executePendingBindings()
        }
       else if (holder is SearchResultTagViewHolder) {
            val inflater = inflater
            val tagHolder = holder
            val tagItem = item as SearchResultTagViewItem
            val flexbox = tagHolder.binding.flexbox
            // Holders are recycled, so tag views from a previous bind are removed before one view
            // per tag is inflated; the flexbox is hidden when the tag list is empty.
            flexbox.removeAllViews()
            val items =  tagItem.items
            for (tag in items) {
                val tagBinding = AbstractMessageBinding.inflate(inflater, null, false)
                tagBinding.primaryItem = tag
                tagBinding.secondaryItem = presenter
                flexbox.addView(tagBinding.root)
            }
            flexbox.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            tagHolder.binding.executePendingBindings()
        }
       else if (holder is SearchResultProductViewHolder) {
            val productItem = item as SearchResultProductViewItem
           holder.binding.itemModel = productItem
           holder.binding.setFavoriteFragment(holder.searchResultViewPresenter)
           holder.binding.setItemFragment(presenter)
            // The last argument tells MemberResolver whether the item is out of stock or out of
            // period.
            MemberResolver.setImageUri(holder.binding.photoView, Uri.parse(productItem.imageUrl), productItem.isOutOfStock || productItem.isOutOfPeriod)
           // The type is uppercased before comparing, so a lowercase PR type still matches; a null
           // type never does.
           val isPr = productItem.itemType?.uppercase() == SupershipItemType.PR.value
           val name = productItem.name
           val view = holder.binding.countView
            if (isPr) {
                val drawable = ContextCompat.getDrawable(holder.context, R.drawable.ic_supership_pr)
                if (drawable != null) {
                    drawable
                        .apply {
                            setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        }
                }
                var span: CenteredImageSpan? = null
                if (drawable != null) {
                    span = CenteredImageSpan(drawable)
                }
                // The name gets two leading spaces: the span replaces the first with the PR icon
                // and the second separates icon and name, so "Tea" shows as icon, space, "Tea".
                // With no drawable, both spaces stay and no icon shows.
                val string = SpannableString("  $name")
                if (span != null) {
                    string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                view.text = SpannableStringBuilder(string)
            }
           else {
                view.text = name
            }
            holder.binding.executePendingBindings()
        }
       else if (holder is ReloadViewHolder) {
            holder.binding.setContent(presenter)
            holder.binding.executePendingBindings()
        }
       else if (holder is SearchResultSystemViewHolder) {
            val systemHolder = holder
            val otherItem = item as SearchResultOtherViewItem
            systemHolder.binding.item = otherItem
            systemHolder.binding.listener = systemHolder.searchResultOtherItemViewPresenter

            // The items are copied into one new ArrayList that both the OtherItemAdapter and the
            // click listener get, so both index the same rows.
            val otherList = ArrayList(otherItem.items)
            val adapter = OtherItemAdapter(systemHolder.context, 0, otherList)
            val listView = systemHolder.binding.listView
            listView.adapter = adapter
            // Calc height.
            val adapter2 = listView.adapter
            // Each row view is created and measured with unspecified specs, and the list height is
            // set to their sum plus one divider between each pair of rows: three rows of 100 px
            // with 2 px dividers give 300 + 2 × 2 = 304 px.
            var totalHeight = 0
            val range = 0 until adapter2.count
            for (i in range) {
                val view = adapter2.getView(i, null, listView)
                view.measure(0, 0)
                totalHeight += view.measuredHeight
            }
            listView.isFastScrollEnabled = false
            val layoutParams = listView.layoutParams
            layoutParams.height = totalHeight + (listView.dividerHeight * (adapter2.count - 1))
            listView.layoutParams = layoutParams
            listView.requestLayout()

            // update click listener
            listView.onItemClickListener = SearchResultItemClickListener(systemHolder.binding, otherList)

            systemHolder.binding.executePendingBindings()
        }
    }

    /**
     * The returned viewType is the number onCreateViewHolder checks, so it decides which holder
     * class the item is bound to.
     */
    override fun getItemViewType(position: Int): Int {
        return this.items[position].viewType
    }

    /**
     * Each known number inflates one binding and wraps it in its holder; the product, system and
     * special holders also get the presenter, and the product and system holders get the context.
     * Any other number throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = inflater
        val holder: RecyclerView.ViewHolder
        if (i == 2131297351) {
            val binding = FlexLayoutBinding.inflate(layoutInflater, parent, false)
            holder = SearchResultTagViewHolder(binding)
        }
       else {
            if (i == 2131297347) {
                            val binding = DayItemBinding.inflate(layoutInflater, parent, false)
                holder = SearchResultProductViewHolder(context, binding, presenter)
            }
           else if (i == 2131297335) {
               val binding = SimpleItemBinding.inflate(layoutInflater, parent)
                holder = PagingViewHolder(binding)
            }
           else if (i == 2131297342) {
                            val binding = PlainContentBinding.inflate(layoutInflater, parent, false)
                holder = ReloadViewHolder(binding)
            }
           else if (i == 2131297348) {
                            val binding = AvatarBinding.inflate(layoutInflater, parent, false)
                holder = SearchResultSpecialViewHolder(binding, presenter)

            }
           else if (i == 2131297349) {
                            val binding = ListPickerBinding.inflate(layoutInflater, parent, false)
                holder = SearchResultSystemViewHolder(context, binding, presenter)
            }
           else if (i == 2131297350) {
                            val binding = EmptyContentBinding.inflate(layoutInflater, parent, false)
                holder = DividerViewHolder(binding)
            }
           else if (i == 2131297346) {
                            val binding = EmptyBinding4.inflate(layoutInflater, parent, false)
                holder = NoItemLabelViewHolder(binding)
            }
           else {
                throw IllegalArgumentException("ViewType error.")
            }
        }
        return holder
    }
}
