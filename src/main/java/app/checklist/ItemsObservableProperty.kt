/*
 * Backs the adapter's items property: it starts from an empty list and, after every assignment,
 * diffs old against new and dispatches the changes to the adapter.
 */
package app.checklist

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsObservableProperty(private val owner: ChecklistAdapter) : ObservableProperty<List<CheckListItem>>(emptyList()) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<CheckListItem>,
        newValue: List<CheckListItem>,
    ) {
        DiffUtilAvailable.calculateDiff(oldValue, newValue).dispatchUpdatesTo(owner)
    }
}
