/*
 * Shows the checklist screen's rows in a RecyclerView. Each item's kind picks a layout resource,
 * and that id doubles as the view type that onCreateViewHolder inflates through data binding.
 * onBindViewHolder then casts the binding to match the kind and fills it from the item and the
 * owning fragment. Assigning items diffs the old list against the new one and notifies this
 * adapter.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.R
import app.databinding.TodoItemBinding as ViewOnestopPrepareChecklistBinding
import app.databinding.CheckableButtonsBinding as ViewOnestopPrepareFooterBinding

class ChecklistAdapter(
    val fragment: OnestopPrepareFragment
) : RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    class ChecklistViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<CheckListItem> by ItemsObservableProperty(this)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id is returned as the view type, so onCreateViewHolder can inflate it
        // directly; the when covers all three CheckListItem kinds.
        return when (items[position]) {
            is CheckListItem.BlankItem -> R.layout.item_blank
            is CheckListItem.CheckListEntry -> R.layout.view_onestop_prepare_checklist
            is CheckListItem.FooterItem -> R.layout.view_onestop_prepare_footer
        }
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        // getOrNull makes an out-of-range position a no-op, and a BlankItem row has nothing to
        // bind.
        when (val item = items.getOrNull(position)) {
            is CheckListItem.CheckListEntry -> (holder.binding as ViewOnestopPrepareChecklistBinding).apply {
                setHeader(item)
                setMetrics(fragment)
            }
            is CheckListItem.FooterItem -> (holder.binding as ViewOnestopPrepareFooterBinding).apply {
                setListener(item)
                setItem(fragment)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        return ChecklistViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )
    }

}
