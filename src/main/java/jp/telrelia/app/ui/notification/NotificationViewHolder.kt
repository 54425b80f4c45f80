/*
 * Wraps three view-binding types as RecyclerView view holders, one per row kind. Because the class
 * is sealed, a when over a holder can cover every subclass without an else branch.
 */
package jp.telrelia.app.ui.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding

/**
 * Each subclass hands its binding's root view to RecyclerView.ViewHolder.
 */
sealed class NotificationViewHolder constructor(
    view: View
) : RecyclerView.ViewHolder(view) {

    data class PagingViewHolder(val binding: SimpleItemBinding) :
        NotificationViewHolder(binding.root)

    data class ReloadViewHolder(val binding: PlainContentBinding) :
        NotificationViewHolder(binding.root)

    data class NotificationCellViewHolder(val binding: NotificationItemBinding) :
        NotificationViewHolder(binding.root)
}
