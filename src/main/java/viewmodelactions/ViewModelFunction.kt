package viewmodelactions

import app.ui.fragment2.OneStopOrderStatusViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import jp.telrelia.app.model.onestop.OneStopApplicationStatus

/**
 * Maps a value to a stream through a view model. Kind 1: an order's application status to the
 * order status screen's rows.
 */
class ViewModelFunction(private val kind: Int, private val target: Any) : Function<Any, Observable<out Any>> {
    override fun apply(value: Any): Observable<out Any> = when (kind) {
        else -> (target as OneStopOrderStatusViewModel).statusItems(value as OneStopApplicationStatus)
    }
}
