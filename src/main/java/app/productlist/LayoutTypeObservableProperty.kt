/*
 * Delegates a property and, after each assignment, notifies a RecyclerView adapter in one of two
 * ways, chosen by which constructor ran.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import app.onestop.list.OneStopOrderAdapter
import jp.telrelia.app.model.product.ProductListLayoutType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// kind 0 watches a product list layout type, kind 1 watches the item list of a one-stop order adapter.
internal class LayoutTypeObservableProperty<T> : ObservableProperty<T> {
  private val kind: Int
  private val target: RecyclerView.Adapter<*>

  @Suppress("UNCHECKED_CAST")
  constructor(initialType: ProductListLayoutType, adapter: ProductListAdapter) : super(initialType as T) {
    kind = 0
    target = adapter
  }

  @Suppress("UNCHECKED_CAST")
  constructor(adapter: OneStopOrderAdapter) : super(emptyList<Any>() as T) {
    kind = 1
    target = adapter;
  }

  override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
    when(kind) {
      0 -> {
        // Assigning an equal layout type notifies nothing. A change marks every current row as
        // changed with no payload, so 10 items gives the range 0 to 9.
        if (oldValue != newValue) {
          target.let {
            it.notifyItemRangeChanged(0, (it as ProductListAdapter).getItems2().size, null)
          }
        }
      }
      else -> {
        // Kind 1 refreshes the whole adapter on every assignment, even when the new value equals
        // the old one.
        target.let {
          it.notifyDataSetChanged()
        }
      }
    }
  }
}
