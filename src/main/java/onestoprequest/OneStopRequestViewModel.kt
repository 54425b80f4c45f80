package onestoprequest

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

/**
 * View model of the one-stop request step: [state] holds whether a request is under way,
 * [finish] ends the step with the result type the screen reports back.
 */
class OneStopRequestViewModel : ViewModel() {
    val state: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The result type the step ends with. */
    var resultType: Int = 0

    /** The result types the step ended with, for the screen to close on. */
    val finishRelay: PublishRelay<Int> = PublishRelay.create()

    fun resetState() {
        state.accept(false)
    }

    fun finish(resultType: Int) {
        finishRelay.accept(resultType)
    }
}
