/*
 * Shows product review rows in a RecyclerView, inflating each row from the layout id that
 * getItemViewType returns and binding it through data binding. Assigning items diffs the new rows
 * against the old ones and sends the changes to the adapter. Product cards follow the shared
 * favoriteIds relay, which selectionConsumer fills, so their selected state tracks the favorite
 * set. Each card's subscription lives in its holder's disposables, which are cleared on every bind
 * and recycle. Review text rows wait until they are laid out, then check whether any text is
 * ellipsized.
 */
package app.product.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductCardBinding
import app.databinding.ReviewContentBinding
import app.databinding.PlainContentBinding as ViewLoadingErrorCellBinding
import app.databinding.AvatarNameBinding as ViewProductReviewListProductItemBinding
import app.databinding.ReviewItemBinding as ViewProductReviewListReviewItemBinding
import app.databinding.ReviewBaseBinding as ViewReviewListItemBinding
import app.databinding.ProductPanelBinding as ViewReviewOwnListItemBinding
import app.dialog.BackHandler
import app.dialog.BaseFragment
import app.dialog.NamedItemListener
import app.dialog.ToggleListener
import app.mapper.observeOnMain
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Each holder's composite is added to the passed disposables in onCreateViewHolder, so disposing
 * that composite also ends every holder's subscriptions.
 */
class ReviewListAdapter(
    private val disposables: CompositeDisposable,
    shopView: ShopView
) : RecyclerView.Adapter<ReviewListAdapter.ViewHolder>() {
    /**
     * The binding is kept untyped and cast per row kind in onBindViewHolder; the disposables hold
     * the favorite-state subscription that bindProductItem makes.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        val disposables = CompositeDisposable()

    }

    /**
     * The cast runs at construction, and later binds cast the same object to ShopView,
     * BackHandler, NamedItemListener and ToggleListener, so shopView must implement all of them or
     * a ClassCastException is thrown.
     */
    @JvmField
    val listener: BaseFragment = shopView as BaseFragment

    private val itemsDelegate = ItemsProperty()

    /**
     * Reads and writes go through ItemsProperty, so every assignment, not only submitList,
     * triggers a diff.
     */
    var items: List<ReviewRow> by itemsDelegate

    /**
     * Starts with an empty set, and a BehaviorRelay replays its latest value, so a newly bound
     * card gets its selected state at once.
     */
    private val favoriteIdsSubject: BehaviorRelay<Set<Long>> = BehaviorRelay.createDefault(setOf())
    val favoriteIds: BehaviorRelay<Set<Long>> = favoriteIdsSubject

    /** Takes the store's selected (favorite) ids list into favoriteIds. */
    val selectionConsumer: io.reactivex.functions.Consumer<Any?>
        get() = io.reactivex.functions.Consumer { ids -> favoriteIdsSubject.accept((ids as List<*>).filterIsInstance<Long>().toSet()) }

    override fun getItemCount(): Int = items.size

    /** Shows [rows]; the change is diffed against the rows shown before. */
    fun submitList(rows: List<ReviewRow>) {
        items = rows
    }

    /** The rows that show data: all but the loading, error and empty rows. */
    fun dataItemCount(): Int = items.count { it !is ReviewRow.LoadingItem && it !is ReviewRow.ErrorItem && it !is ReviewRow.EmptyItem }

    // View types are the layout resource ids of the rows
    override fun getItemViewType(position: Int): Int {
        // The returned id is passed to DataBindingUtil.inflate as the layout, so its binding must
        // match the cast made for that row kind in onBindViewHolder.
        return when (val item = items[position]) {
            is ReviewRow.ProductReviewListProductItem -> 2131493181
            is ReviewRow.ProductReviewListReviewItem -> 2131493182
            is ReviewRow.ReviewListItem -> 2131493189
            is ReviewRow.ReviewOwnItem -> 2131493193
            is ReviewRow.LoadingItem -> 2131493130
            is ReviewRow.EmptyItem -> 2131493191
            is ReviewRow.ErrorItem -> 2131493129
        }
    }

    class ExpandClickListener(private val holder: ReviewContentBinding) : View.OnClickListener {
        /**
         * Flushes the bindings at once, so the text expands on this click rather than on the next
         * frame.
         */
        override fun onClick(v: View) {
            holder.expanded = true
            holder.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A reused holder still carries the previous row's favorite subscription, which would
        // otherwise keep updating this card.
        holder.disposables.clear()
        // getOrNull makes a position past the list's end bind nothing instead of throwing.
        when (val item = items.getOrNull(position)) {
            is ReviewRow.ReviewListItem -> {
                val binding = holder.binding as ViewReviewListItemBinding
                binding.setItem(item)
                binding.setPresenter(listener as ShopView)
                binding.contentModel.setRating(listener as ShopView)
                bindProductItem(binding.productItemLayout, item, holder)
                updateExpandButton(binding.contentModel)
                binding.executePendingBindings()
            }
            is ReviewRow.ReviewOwnItem -> {
                val binding = holder.binding as ViewReviewOwnListItemBinding
                binding.setDetail(item)
                binding.setSummary(listener as ShopView)
                binding.panelView.setRating(listener as ShopView)
                bindProductItem(binding.productItemLayout, item, holder)
                updateExpandButton(binding.panelView)
                binding.executePendingBindings()
            }
            is ReviewRow.ProductReviewListProductItem -> {
                val binding = holder.binding as ViewProductReviewListProductItemBinding
                binding.setUser(item)
                binding.executePendingBindings()
            }
            is ReviewRow.ProductReviewListReviewItem -> {
                val binding = holder.binding as ViewProductReviewListReviewItemBinding
                binding.setReview(item)
                binding.itemHolder.setRating(listener as ShopView)
                updateExpandButton(binding.itemHolder)
                binding.executePendingBindings()
            }
            is ReviewRow.ErrorItem -> {
                val binding = holder.binding as ViewLoadingErrorCellBinding
                binding.setContent(listener as BackHandler)
            }
            is ReviewRow.EmptyItem -> {
            }
            is ReviewRow.LoadingItem -> {
            }
            null -> {
            }
        }
    }

    // The review can be expanded only when one of its texts is ellipsized on its last line
    private fun updateExpandButton(holder: ReviewContentBinding) {
        // Reset first, because a reused holder may still be expanded from the row it showed
        // before.
        holder.expanded = false
        val view = holder.root
        // Text layouts are read only when the view is laid out with no pending layout; before that
        // they may be null or stale.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // For example, a title whose last line has 12 characters ellipsized sets editable to
            // true; a text with no layout counts as not ellipsized.
            holder.editable = listOf(holder.priceView, holder.shopView, holder.titleView).any {
                with(it.layout ?: return@any false) { lineCount > 0 && getEllipsisCount(lineCount - 1) > 0 }
            }
            if (holder.recommended) {
                view.setOnClickListener(ExpandClickListener(holder))
            } else {
                view.setOnClickListener(null)
            }
        } else {
            // Defers the same check until the next layout pass.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the check runs once for this bind and not on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    holder.editable = listOf(holder.priceView, holder.shopView, holder.titleView).any {
                        with(it.layout ?: return@any false) { lineCount > 0 && getEllipsisCount(lineCount - 1) > 0 }
                    }
                    if (holder.recommended) {
                        holder.root.setOnClickListener(ExpandClickListener(holder))
                    } else {
                        holder.root.setOnClickListener(null)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = ViewHolder(binding)
        disposables.add(holder.disposables)
        return holder
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Stops a recycled holder's card from reacting to later favorite changes.
        holder.disposables.clear()
    }

    /**
     * ObservableProperty stores the new value before afterChange, so getItemCount already reports
     * the new size when the updates are sent.
     */
    private inner class ItemsProperty : ObservableProperty<List<ReviewRow>>(emptyList()) {
        override fun afterChange(property: KProperty<*>, oldValue: List<ReviewRow>, newValue: List<ReviewRow>) {
            DiffUtilAvailable.diff(oldValue, newValue).dispatchUpdatesTo(this@ReviewListAdapter)
        }
    }


    private fun bindProductItem(binding: ProductCardBinding, product: ProductInfo, holder: ViewHolder) {
        // Wires the card's callbacks, then binds its selected flag to whether the product's id is
        // in the favorite set.
        binding.setListener(listener as NamedItemListener)
        binding.setPresenter(listener as ToggleListener)
        binding.rootLayout.setOnClickListener(ProductClickListener(this, product))
        // Emits again on each favorite change; with favorites {5, 7} and product id 7 it sets
        // selected to true.
        Observables
            .combineLatest(
                Single.just(product.getProductId()).toObservable(),
                favoriteIdsSubject
            ) { productId, ids -> ids.contains(productId) }
            .observeOnMain()
            .subscribe(binding::setSelected)
            .addTo(holder.disposables)
    }
}
