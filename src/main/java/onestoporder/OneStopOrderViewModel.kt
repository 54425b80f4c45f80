package onestoporder

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import jp.telrelia.app.api.error.ApiException

/**
 * View model of the one-stop order list: [error] carries a failed load, [loading] is true while
 * the list loads.
 */
class OneStopOrderViewModel : ViewModel() {
    val error: PublishRelay<ApiException> = PublishRelay.create()
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
