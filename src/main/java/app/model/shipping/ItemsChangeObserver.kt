/*
 * Every assignment of the delegated list is diffed against the previous list, and the resulting
 * updates are dispatched to the owning adapter.
 */
package app.model.shipping

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * アイテム変更時に差分をアダプターへ通知する
 */
class ItemsChangeObserver(private val owner: ZenneRoMonthlyAdapter): ObservableProperty<List<ZenneRoMonthlyViewItem>>(listOf()) {
    override fun afterChange(property: KProperty<*>, oldValue: List<ZenneRoMonthlyViewItem>, newValue: List<ZenneRoMonthlyViewItem>) {
        // ObservableProperty calls this after the new value is stored, so the owner already reads
        // newValue when the diff callbacks arrive.
        DiffUtilAvailable.calculateDiff(oldValue, newValue).dispatchUpdatesTo(owner)
    }
}
