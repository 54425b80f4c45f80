package jp.telrelia.app.util

import androidx.recyclerview.widget.DiffUtil

/** DiffUtil callback over two lists of DiffUtilAvailable items: sameness, contents and change payload come from the old item. */
class DiffCallback(private val old: List<*>, private val new: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    @Suppress("UNCHECKED_CAST")
    private fun oldItem(position: Int) = old[position] as DiffUtilAvailable<Any?>

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItem(oldItemPosition).isTheSame(new[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItem(oldItemPosition).isContentsTheSame(new[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = oldItem(oldItemPosition).getChangePayload(new[newItemPosition])
}
