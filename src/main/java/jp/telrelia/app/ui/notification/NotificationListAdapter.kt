/*
 * Backs the notice list with three row kinds, chosen by each item's layoutId: notice cells, paging
 * rows and reload rows. Notice cells bind their item and a presenter that forwards taps to the
 * listener. Their icon comes from the notice's address through Fresco when that is a valid web
 * address, and from the notice type's bundled icon otherwise or when loading fails. The reload row
 * and NotificationScrollListener both call onMoreRequested. The activity passes its view model as
 * that listener.
 */
package jp.telrelia.app.ui.notification

import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import app.databinding.NotificationItemBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding
import jp.telrelia.app.ui.notification.NotificationViewHolder.NotificationCellViewHolder
import jp.telrelia.app.ui.notification.NotificationViewHolder.PagingViewHolder
import jp.telrelia.app.ui.notification.NotificationViewHolder.ReloadViewHolder
import app.dialog.BackHandler
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class NotificationListAdapter(
        activity: NotificationListActivity, val newsListItemListener: NewsListItemListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity is used only to obtain this inflater.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Every element must be a NotificationViewItem, because getItemViewType casts it. Assigning a
     * new list does not notify the adapter by itself.
     */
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
        // The view type is the item's layoutId. It must match a case in onCreateViewHolder, or
        // creating the holder throws IllegalArgumentException.
        return (items[position] as NotificationViewItem).layoutId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationCellViewHolder) {
            val item = items[position] as NotificationViewItem.NotificationCellViewItem
            val presenter = cellPresenter
            // A new listener is made for each bind, carrying this holder and item, so a failed
            // load falls back to this notice's icon.
            val controllerListener = NotificationIconControllerListener(holder, item)
            val binding = holder.binding
            binding.setNotificationItem(item)
            binding.setNotificationListener(presenter)
            val iconView = binding.iconView
            iconView.hierarchy.setFailureImage(2131231122)
            // The address is checked before loading. For example, an empty or non-web string skips
            // Fresco and shows the type's icon at once.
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
            // Applies the bindings now rather than on the next frame, so the row has its content
            // before it is measured.
            binding.executePendingBindings()
        } else if (holder is ReloadViewHolder) {
            // Only reload rows get the footer presenter; paging rows are bound to nothing.
            val binding = holder.binding
            binding.setContent(footerPresenter)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each known layout id maps to one holder type; paging rows are inflated with
        // SimpleItemBinding rather than DataBindingUtil.
        return when (viewType) {
            2131297334 ->
                NotificationCellViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_notification_item_cell, parent, false))
            2131297335 ->
                PagingViewHolder(SimpleItemBinding.inflate(inflater, parent))
            2131297342 ->
                ReloadViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_loading_error_cell, parent, false))
            else -> throw IllegalArgumentException("ViewType error.")
        }
    }

    /**
     * onItemClicked comes from notice cell taps. onMoreRequested comes from the reload row and
     * from scrolling to the list's end.
     */
    interface NewsListItemListener {
        fun onItemClicked(newsId: Long)

        fun onMoreRequested()
    }
}

/** A notice cell's tap: opens the notice. */
class NotificationCellPresenter(private val adapter: NotificationListAdapter) : NotificationListener {
    fun onItemClick(newsId: Long) = adapter.newsListItemListener.onItemClicked(newsId)
}

/** The reload row's tap: asks for the page again. */
class NotificationFooterPresenter(private val adapter: NotificationListAdapter) : BackHandler {
    override fun handle() = adapter.newsListItemListener.onMoreRequested()
}

/** A notice icon that fails to load falls back to the bundled icon of the notice's type. */
class NotificationIconControllerListener(
    private val holder: NotificationCellViewHolder,
    private val item: NotificationViewItem.NotificationCellViewItem,
) : BaseControllerListener<ImageInfo>() {
    override fun onFailure(id: String?, throwable: Throwable?) {
        // Replaces the failed image with the icon bundled for the notice's type, the same one
        // shown when the address is not valid.
        holder.binding.iconView.setActualImageResource(item.cellItem.iconType.iconId)
    }
}

/**
 * Asks for the next page of notices once the list cannot scroll further down.
 */
class NotificationScrollListener(val recyclerView: RecyclerView, val activity: NotificationListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // dy above zero means a downward scroll, and canScrollVertically(1) is false at the
        // bottom. For example, a fling that ends at the last row calls onMoreRequested on each
        // further downward scroll event there.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            (recyclerView.adapter as NotificationListAdapter).newsListItemListener.onMoreRequested()
        }
    }
}
