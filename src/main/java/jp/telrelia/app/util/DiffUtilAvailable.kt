package jp.telrelia.app.util

import androidx.recyclerview.widget.DiffUtil as l_2


interface DiffUtilAvailable<T> {

    fun isTheSame(other: T): Boolean

    fun getChangePayload(newItem: T): Any?

    fun isContentsTheSame(other: T): Boolean

    companion object {
        // Myers diff over the two lists, done by the library's DiffUtil; moves are not detected.
        fun calculateDiff(old: List<*>, new: List<*>): l_2.DiffResult =
            l_2.calculateDiff(DiffCallback(old, new), false)

    /**
     * Compares items through their own DiffUtilAvailable members.
     */
    private class DiffCallback(val old: List<*>, val new: List<*>) : l_2.Callback() {
        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size
        @Suppress("UNCHECKED_CAST")
        private fun oldItem(position: Int) = old[position] as DiffUtilAvailable<Any?>
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItem(oldItemPosition).isTheSame(new[newItemPosition])
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItem(oldItemPosition).isContentsTheSame(new[newItemPosition])
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            oldItem(oldItemPosition).getChangePayload(new[newItemPosition])
    }
    }
}
