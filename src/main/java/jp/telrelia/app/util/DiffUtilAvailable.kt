/*
 * Lets list items report whether they match another item, whether their contents match and what
 * change payload to send, and wraps androidx DiffUtil so two lists can be diffed and the result
 * pushed to a RecyclerView adapter.
 */
package jp.telrelia.app.util

import androidx.recyclerview.widget.DiffUtil


interface DiffUtilAvailable<T> {

    fun isTheSame(other: T): Boolean

    fun getChangePayload(newItem: T): Any?

    fun isContentsTheSame(other: T): Boolean

    companion object {
        // Myers diff over the two lists (androidx DiffUtil, which this copied); moves are not detected.
        fun calculateDiff(old: List<*>, new: List<*>): DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(old, new), false)

        infix fun List<*>.diff(new: List<*>): DiffUtil.DiffResult = calculateDiff(this, new)

        @JvmName("diffOf") fun diff(old: List<*>, new: List<*>): DiffUtil.DiffResult = calculateDiff(old, new)

        infix fun DiffUtil.DiffResult.applyTo(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) = dispatchUpdatesTo(adapter)
    }
}
