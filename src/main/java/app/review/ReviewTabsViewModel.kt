/*
 * Holds whether each child is visible, as relays that start at false and replay their latest
 * value. The two BooleanState fields expose the same relays through RxObservables.wrapAsSource.
 */
package app.review

import androidx.lifecycle.ViewModel
import app.mapper.BooleanState
import app.mapper.RxObservables
import com.jakewharton.rxrelay2.BehaviorRelay

class ReviewTabsViewModel : ViewModel() {
    val listVisibility: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val ownVisibility: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    @JvmField
    val listVisibleStream: BooleanState = RxObservables.wrapAsSource(listVisibility)
    @JvmField
    val ownVisibleStream: BooleanState = RxObservables.wrapAsSource(ownVisibility)
}
