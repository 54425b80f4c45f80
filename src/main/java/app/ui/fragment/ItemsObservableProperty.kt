/*
 * Backs OrderListAdapter.items: each assignment diffs the old list against the new one and
 * dispatches the changes to the adapter, starting empty.
 */
package app.ui.fragment

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsObservableProperty(
    val adapter: OrderListAdapter
) : ObservableProperty<List<OrderListItem>>(emptyList()) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<OrderListItem>,
        newValue: List<OrderListItem>
    ) {
        DiffUtilAvailable.calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
