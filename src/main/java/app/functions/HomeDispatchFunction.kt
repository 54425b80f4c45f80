/*
 * Adapts one of several receivers to a single-argument callback chosen by kind: a delayed tab-stay
 * tracker, an action dispatch or a relay push, each returning Unit.
 */
package app.functions

import app.data.Resource
import app.mapper.observeOnMain
import com.jakewharton.rxrelay2.BehaviorRelay as ValueRelay
import io.reactivex.Observable
import app.flux2.Action
import app.flux3.ActionRelay
import java.util.concurrent.TimeUnit

class HomeDispatchFunction(val kind: Int, val receiver: Any) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                val r = receiver as DeductionSummary
                // Disposing the pending timer restarts the one-second wait, so only a tab still
                // selected after a full second is tracked; swiping quickly past tabs records
                // nothing.
                r.disposable?.dispose()
                r.disposable = Observable.timer(1, TimeUnit.SECONDS).observeOnMain()
                    .subscribe { r.trackStayingHomeTab(index) }
            }
            1 -> (receiver as ActionRelay).dispatch(p1 as Action)
            2 -> (receiver as ActionRelay).dispatch(p1 as Action)
            3 -> (receiver as ActionRelay).dispatch(p1 as Action)
            else -> (receiver as ValueRelay<Resource>).accept(p1 as Resource)
        }
        return Unit
    }
}
