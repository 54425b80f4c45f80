package I8

import app.callbacks.FilterConditionRow
import app.filtering2.FilterListFragment

/** Callbacks chosen by kind; kind 6: the rows of one filter condition, shown by its FilterListFragment. */
class ResultHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> (target as FilterListFragment).adapter.items = value as List<FilterConditionRow>
        }
    }
}
