/*
 * Delegates a list property so that each assignment makes the given adapter redraw all rows
 * through notifyDataSetChanged, even when the new list equals the old one.
 */
package app.onestop4

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsObservable(val adapter: ShopOrderListAdapter) : ObservableProperty<List<ShopOrderListItem>>(emptyList()) {

    override fun afterChange(property: KProperty<*>, oldValue: List<ShopOrderListItem>, newValue: List<ShopOrderListItem>) {
        adapter.notifyDataSetChanged()
    }
}
