/*
 * RecyclerView adapter for ListItem rows. Assigning items, directly or through submitList, redraws
 * every row via ItemsDelegate. Each row type maps to a layout id that also serves as its view
 * type. onCreateViewHolder inflates that id into a generic ViewDataBinding, and onBindViewHolder
 * casts it back per item type before binding the item and the owning fragment.
 */
package app.onestop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.R
import app.databinding.OneStopItemBinding as ViewManageOneStopHeaderItemBinding
import app.databinding.OneStopShopItemBinding as ViewManageOneStopShopListItemBinding
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment

class ManageOneStopAdapter(
    private val fragment: ManageOneStopFragment
) : RecyclerView.Adapter<ManageOneStopAdapter.BindingViewHolder>() {

    private val itemsDelegate = ItemsDelegate(this)

    var items: List<ListItem> by itemsDelegate

    /**
     * Replaces the list wholesale without diffing.
     */
    fun submitList(list: List<ListItem>) { items = list }

    override fun getItemCount(): Int = items.size

    /**
     * The when is exhaustive over the sealed class, so a new ListItem subclass will not compile
     * until it gets a layout here and matching handling in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ListItem.Header -> R.layout.view_manage_one_stop_header_item
        is ListItem.ShopListItem -> R.layout.view_manage_one_stop_shop_list_item
        is ListItem.Placeholder -> R.layout.place_holder_1
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        // The casts below hold only because the holder was created from this position's
        // getItemViewType layout; changing one mapping without the other throws
        // ClassCastException.
        val binding = holder.binding
        when (item) {
            is ListItem.Header -> {
                (binding as ViewManageOneStopHeaderItemBinding).apply {
                    setItem(item)
                    setFragment(this@ManageOneStopAdapter.fragment)
                    // Applies the bindings now rather than on the next frame, so a recycled view
                    // does not briefly show its previous row's data.
                    executePendingBindings()
                }
            }
            is ListItem.ShopListItem -> {
                (binding as ViewManageOneStopShopListItemBinding).apply {
                    setItem(item)
                    setFragment(this@ManageOneStopAdapter.fragment)
                    executePendingBindings()
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ).let {
            BindingViewHolder(it)
        }

    /**
     * Keeps the binding so onBindViewHolder can reach it without looking up views again.
     */
    class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
