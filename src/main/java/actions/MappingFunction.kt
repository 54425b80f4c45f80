/*
 * Applies f to a stream value and casts the result to the type that kind selects.
 */
package actions

import app.search.action.SearchConditionAction as AreaAction
import io.reactivex.functions.Function
import app.actions.StoreAction
import store.StoreResultMapper
import app.result.Result as a_2

private typealias InvokeFunction = (Any?) -> Any?

class MappingFunction(val kind: Int, val f: (Any?) -> Any?): Function<Any, Any?> {
    // Kinds 0 to 3 pick a type, and any other kind falls back to Result. A non-null result of
    // another class throws ClassCastException. For kind 1, f itself must be a StoreResultMapper.
    // Type arguments are not checked, and null passes every branch.
    override fun apply(t: Any): Any?  = when(kind) {
        0 -> (f as InvokeFunction).invoke(t) as AgentResultAction.SetVerifyScannedCardResult?
        1 -> (f as StoreResultMapper).invoke(t) as StoreAction.SetResult?
        2 -> (f as InvokeFunction).invoke(t) as AreaAction.SetAreaResult?
        3 -> (f as InvokeFunction).invoke(t) as List<*>?
        else -> (f as InvokeFunction).invoke(t) as a_2<*, *>?
    }

}
