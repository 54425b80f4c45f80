package jp.telrelia.app.ui.notification

import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import app.databinding.NotificationItemBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding
import jp.telrelia.app.ui.notification.NotificationViewHolder.NotificationCellViewHolder
import jp.telrelia.app.ui.notification.NotificationViewHolder.PagingViewHolder
import jp.telrelia.app.ui.notification.NotificationViewHolder.ReloadViewHolder

/**
 * Every entry in items must be a NotificationListViewItem; anything else throws a
 * ClassCastException when the view type is read.
 */
class NotificationListAdapter(
        activity: NotificationListActivity, val newsListItemListener: NewsListItemListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    var items: List<Any> = listOf()
    private val footerPresenter: NotificationFooterPresenter = NotificationFooterPresenter(this)
    private val cellPresenter: NotificationCellPresenter

    init {
        cellPresenter = NotificationCellPresenter(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layoutId is the view type and must be one of the ids handled in onCreateViewHolder.
        return (items[position] as NotificationViewItem).layoutId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationCellViewHolder) {
            val item = items[position] as NotificationViewItem.NotificationCellViewItem
            val presenter = cellPresenter
            // A new listener per bind ties image callbacks to this holder and item.
            val controllerListener = NotificationIconControllerListener(holder, item)
            val binding = holder.binding
            binding.item = item
            binding.presenter = presenter
            val iconView = binding.icon
            // Set on every bind because holders are recycled.
            iconView.hierarchy.setFailureImage(2131231122)
            val newsItem = item.cellItem
            val iconUrl = newsItem.iconUrl
            // Only valid web addresses are loaded; anything else falls back to the type's bundled icon
            if (!iconUrl.isNullOrEmpty() && Patterns.WEB_URL.matcher(iconUrl).matches()) {
                iconView.controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(ImageRequest.fromUri(newsItem.iconUrl))
                        .setControllerListener(controllerListener)
                        .build()
            } else {
                iconView.setActualImageResource(newsItem.iconType.iconId)
            }
            // Applies the bindings now, before the row is measured, rather than on the next frame.
            binding.executePendingBindings()
        } else if (holder is ReloadViewHolder) {
            val binding = holder.binding
            binding.presenter = footerPresenter
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2131297334 ->
                NotificationCellViewHolder(NotificationItemBinding.inflate(inflater, parent, false))
            2131297335 ->
                PagingViewHolder(SimpleItemBinding.inflate(inflater, parent, false))
            2131297342 ->
                ReloadViewHolder(PlainContentBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("ViewType error.")
        }
    }

    interface NewsListItemListener {
        fun onItemClicked(newsId: Long)

        fun onMoreRequested()
    }
}
