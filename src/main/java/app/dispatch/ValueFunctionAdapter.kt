package app.dispatch

import app.api.ActionResult
import com.gojuno.koptional.Optional as Event
import app.repo.user.ToDoCheckMapper
import app.repo.user.ToDoCheckResult
import io.reactivex.functions.Function
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType

class ValueFunctionAdapter(val kind: Int, val delegate: (Any?) -> Any?) :
    Function<Any, Any?> {
    override fun apply(obj: Any): Any? {
        when (kind) {
            0 -> return (delegate as ValueExtractor).invoke(obj) as Event<*>
            1 -> return (delegate as ValueExtractor).invoke(obj) as String
            // The delegate is not cast here, so any `(Any?) -> Any?` works as long as it returns a
            // `LongIdResult`.
            2 -> return delegate.invoke(obj) as ActionResult.LongIdResult
            // The input is cast to a `Result` before the call, so a non-`Result` emission fails
            // here rather than inside the mapper.
            3 -> return (delegate as ToDoCheckMapper).invoke(obj as app.result.Result<Unit, jp.telrelia.app.api.error.ApiException>) as ToDoCheckResult.ToDoCheckTypeResult
            4 -> return (delegate as ValueExtractor).invoke(obj) as Boolean
            5 -> return delegate.invoke(obj) as WithholdingSlipAmountType
            else -> return (delegate as ValueExtractor).invoke(obj) as OneStopModeInterface
        }
    }
}
