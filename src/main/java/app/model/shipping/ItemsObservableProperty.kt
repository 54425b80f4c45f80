package app.model.shipping

import jp.telrelia.app.util.DiffUtilAvailable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsObservableProperty(
        private val adapter: ZenneRoUnlistedAdapter
) : ObservableProperty<List<UnlistedItem>>(emptyList()) {

    // Dispatches the difference between the old and new lists to the adapter.
    override fun afterChange(
            property: KProperty<*>,
            oldValue: List<UnlistedItem>,
            newValue: List<UnlistedItem>
    ) {
        // Runs after every assignment, even of an equal list; the diff decides which notify calls
        // the adapter receives.
        with(DiffUtilAvailable) {
            oldValue diff newValue applyTo adapter
        }
    }
}
