package app.callbacks

import app.tree.ConditionTree
import app.treeutil.rootIds
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * Kind 0 checks whether the item or one of its children is selected. Any other kind passes the
 * root ids plus the selections.
 */
class SelectionCombiner(private val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t1: Any, t2: Any): Any {
        when (kind) {
        0 -> {
            t2 as Map<FilteringConditionParameterName, String>
            return (t1 as FilteringConditionItemInterface).isSelectingSelfOrChild(t2)
        }
        else -> {
            // t1 must be a Root and t2 a List<Int>, or the cast throws.
            val (root, selections) = t1 as ConditionTree.Root to t2 as List<Int>
            return (root.rootIds() as Collection<Int>) + selections
        }
        }
    }
}
