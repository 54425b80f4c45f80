/*
 * Binds a list of product, loading and loading-error rows to data-binding layouts in a
 * RecyclerView, and each item's layout resource id also serves as its view type. Assigning items
 * diffs the list, assigning layoutType re-notifies all rows, and favoriteIdSource keeps each
 * product row's selected state current. Each view holder owns a CompositeDisposable that is
 * cleared on rebind and on recycle. It is also registered in the owner's disposables, so disposing
 * the owner disposes it.
 */
package app.productlist

import com.jakewharton.rxrelay2.BehaviorRelay
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.WebTabFragment
import app.mapper.observeOnMain
import app.util.MemberResolver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import app.databinding.ArticleItemBinding
import app.databinding.ProductItemBase
import app.databinding.ProductListRowBinding
import app.databinding.PlainContentBinding
import jp.telrelia.app.model.product.ProductListLayoutType

class ProductListAdapter(private val disposablesForOwner: CompositeDisposable, private val callbacks: WebTabFragment?) :
  RecyclerView.Adapter<ProductListAdapter.RowViewHolder>() {
  /**
   * Starts empty, and each assignment dispatches a diff to this adapter.
   */
  var items: List<ProductListItem> by ItemsObservableProperty(this)
  /**
   * Starts as STANDARD. A change makes every row rebind, using the layout that getItemViewType now
   * picks.
   */
  var layoutType: ProductListLayoutType by LayoutTypeObservableProperty<ProductListLayoutType>(ProductListLayoutType.STANDARD, this)
  /**
   * Holds the current favorite product ids and starts empty. Pushing a new set updates the
   * selected state of every bound product row.
   */
  val favoriteIdSource = BehaviorRelay.createDefault(emptySet<Long>())
  /**
   * Exposes the same relay to observers as a plain Observable.
   */
  val favoriteIds: Observable<Set<Long>> = favoriteIdSource

  fun getItems2(): List<ProductListItem> = items

  override fun getItemCount(): Int {
    return getItems2().size
  }

  /**
   * onCreateViewHolder inflates the returned layout resource id directly, and a product row's
   * layout follows layoutType.
   */
  override fun getItemViewType(position: Int): Int =
    when (getItems2()[position]) {
      is ProductListItem.ProductItem -> when(layoutType) {
        ProductListLayoutType.STANDARD -> R.layout.view_product_list_item_standard
        ProductListLayoutType.GRID -> R.layout.view_product_list_item_grid
        ProductListLayoutType.LIST -> R.layout.view_product_list_item_list
      }
      is ProductListItem.LoadingErrorItem -> R.layout.view_loading_error_cell
      is ProductListItem.LoadingItem -> R.layout.view_loading_progress_bar_cell
    }

  override fun onViewRecycled(holder: RowViewHolder) {
    holder.disposables.clear()
  }

  override fun onBindViewHolder(holder: ProductListAdapter.RowViewHolder, position: Int) {

    // Clearing first stops the subscription from this holder's previous bind from updating the
    // reused views.
    holder.disposables.clear()

    // An out-of-range position yields null and binds nothing, and LoadingItem also binds nothing
    // here.
    val item = getItems2().getOrNull(position)
    val binding: ViewDataBinding = holder.binding

    if (item is ProductListItem.ProductItem) {
      // Wraps the ranking for the badge view only when it is present, so a null ranking passes
      // null.
      val ranking = item.ranking?.let { BadgeState(it) }
      when (binding) {
        is ProductItemBase -> {
          binding.setOrder(item)
          binding.setRankListener(callbacks)
          binding.setDetailListener(callbacks)
          binding.rankView.setDetail(ranking)
          MemberResolver.setImageUri(
            binding.thumbnailView,
            Uri.parse(item.product.mainListImage),
            (item.isOutOfStock() || (item.isOutOfPeriod())))
          // This subscription lives until the next bind, the recycle or disposal by the owner.
          observeFavorite(item).subscribe { binding.setSelected(it) }.addTo(holder.disposables)
          binding.executePendingBindings()
        }
        is ArticleItemBinding -> {
          binding.setArticleItem(item)
          binding.setThumbnailRequest(callbacks)
          binding.setImageRequest(callbacks)
          binding.metaView.setDetail(ranking)
          MemberResolver.setImageUri(
            binding.thumbnailView,
            Uri.parse(item.product.mainListImage),
            (item.isOutOfStock() || (item.isOutOfPeriod())))
          observeFavorite(item).subscribe { binding.setIsSelected(it) }.addTo(holder.disposables)
          binding.executePendingBindings()
        }
        is ProductListRowBinding -> {
          binding.setItem(item)
          binding.setImageRequest(callbacks)
          binding.setThumbnailRequest(callbacks)
          binding.recommendView.setDetail(ranking)
          MemberResolver.setImageUri(
            binding.thumbnail,
            Uri.parse(item.product.mainListImage),
            (item.isOutOfStock() || (item.isOutOfPeriod())))
          observeFavorite(item).subscribe { favorite -> binding.setSelected(favorite) }.addTo(holder.disposables)
          binding.executePendingBindings()
        }
      }
    } else if (item is ProductListItem.LoadingErrorItem) {
      (binding as PlainContentBinding).setContent(callbacks)
    }
  }

  /**
   * Combines the product id with the relay's latest set, so it emits once on subscribe and again
   * for every new set. For example, id 5 with {3, 5} gives true.
   */
  private fun observeFavorite(item: ProductListItem.ProductItem): Observable<Boolean> = Observables.combineLatest(Single.just(item.product.productId).toObservable(), favoriteIdSource) { productId: kotlin.Long, ids: Set<kotlin.Long> -> ids.contains(productId) }.observeOnMain()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return RowViewHolder(DataBindingUtil.inflate(layoutInflater, viewType, parent, false, null)).also {
      // Adding the holder's composite to the owner's means disposing the owner also ends every
      // holder's live favorite subscription.
      disposablesForOwner.add(it.disposables)
    }
  }

  class RowViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
    val disposables: CompositeDisposable = CompositeDisposable()
  }
}
