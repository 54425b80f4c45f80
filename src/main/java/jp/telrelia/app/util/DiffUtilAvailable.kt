package jp.telrelia.app.util

import androidx.recyclerview.widget.DiffUtil as l_2


interface DiffUtilAvailable<T> {

    fun isTheSame(other: T): Boolean

    fun getChangePayload(newItem: T): Any?

    fun isContentsTheSame(other: T): Boolean

    companion object {
        // Myers diff over the two lists (androidx DiffUtil, which this copied); moves are not detected.
        fun calculateDiff(old: List<*>, new: List<*>): l_2.DiffResult = l_2.calculateDiff(DiffCallback(old, new), false)

        infix fun List<*>.diff(new: List<*>): l_2.DiffResult = calculateDiff(this, new)

        @JvmName("diffOf") fun diff(old: List<*>, new: List<*>): l_2.DiffResult = calculateDiff(old, new)

        infix fun l_2.DiffResult.applyTo(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) = dispatchUpdatesTo(adapter)
    }
}
