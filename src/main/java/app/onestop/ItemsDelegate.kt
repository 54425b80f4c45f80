/*
 * Observable property that starts as an empty list and calls the adapter's notifyDataSetChanged
 * after every assignment, even when the new list equals the old.
 */
package app.onestop

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * items property のデリゲート
 */
class ItemsDelegate(
    private val adapter: ManageOneStopAdapter
) : ObservableProperty<List<ListItem>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<ListItem>,
        newValue: List<ListItem>
    ) {
        adapter.notifyDataSetChanged()
    }
}
