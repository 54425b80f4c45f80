/*
 * Gives bottom sheet fragments a visible stream: true after each resume and false after each
 * pause, derived from the lifecycle events that LifecycleAwareFragment publishes.
 */
package app.dialog

import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import io.reactivex.Observable

abstract class BaseBottomSheetFragment : LifecycleAwareFragment() {
    val visible: Observable<Boolean> = lifecycleStates
            .hide()
            .filter {
                it == LifecycleEvent.RESUME || it == LifecycleEvent.PAUSE
            }
            .map {
                it == LifecycleEvent.RESUME
            }
            .replay(1)
            .refCount()
}
