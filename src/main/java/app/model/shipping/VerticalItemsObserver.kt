/*
 * Does the same diff work as the annual list, for one month's order list: assigning the delegated
 * property diffs the old and new lists and sends the updates to ZenneRoVerticalAdapter.
 */
package app.model.shipping

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VerticalItemsObserver(private val adapter: ZenneRoVerticalAdapter) :
    ObservableProperty<List<ZenneRoAnnualViewItem>>(
        emptyList()
    ) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<ZenneRoAnnualViewItem>,
        newValue: List<ZenneRoAnnualViewItem>
    ) {
        DiffUtilAvailable.calculateDiff(oldValue, newValue).dispatchUpdatesTo(adapter)
    }
}
