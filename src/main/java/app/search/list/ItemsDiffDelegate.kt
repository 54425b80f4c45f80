/*
 * Property delegate for the adapter's item list, starting empty: each assignment diffs the old
 * list against the new one and dispatches the resulting change notifications to the adapter.
 */
package app.search.list

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsDiffDelegate(val adapter: SearchResultAdapter) : ObservableProperty<List<SearchResultItem>>(
    emptyList()) {

    override fun afterChange(property: KProperty<*>, oldValue: List<SearchResultItem>, newValue: List<SearchResultItem>) {
        DiffUtilAvailable.calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
