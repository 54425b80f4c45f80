/*
 * Delegates a product item list so that each assignment diffs the old list against the new one and
 * dispatches the computed updates to the adapter.
 */
package app.productlist

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ItemsObservableProperty(private val adapter: ProductListAdapter) :
  ObservableProperty<List<ProductListItem>>(emptyList()) {
  override fun afterChange(property: KProperty<*>, oldValue: List<ProductListItem>, newValue: List<ProductListItem>) {
    val diff = DiffUtilAvailable.calculateDiff(oldValue, newValue)
    diff.dispatchUpdatesTo(adapter)
  }
}
