/*
 * Publishes each lifecycle callback of a bottom sheet dialog fragment as an event on a
 * BehaviorSubject, from which subclasses derive streams. Create, start, view-creation and resume
 * events are sent after the super call. Pause, stop, view-destruction, destroy and detach events
 * are sent before it, so subscribers learn of teardown while it is still under way. onResume,
 * onCreate and onDestroyView stay overridable and must call super, or their event is lost.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.BehaviorSubject

/**
 * Informs life cycles.
 */
abstract class LifecycleAwareFragment : BottomSheetDialogFragment() {
    /**
     * Has no initial value: a subscriber that joins before onCreate receives nothing until the
     * first event, and a later one gets the latest event at once.
     */
    protected val lifecycleStates: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    override fun onResume() {
        super.onResume()
        lifecycleStates.onNext(LifecycleEvent.RESUME)
    }

    final override fun onStart() {
        super.onStart()
        lifecycleStates.onNext(LifecycleEvent.START)
    }

    final override fun onStop() {
        lifecycleStates.onNext(LifecycleEvent.STOP)
        super.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleStates.onNext(LifecycleEvent.CREATE_VIEW)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleStates.onNext(LifecycleEvent.CREATE)
    }

    final override fun onDestroy() {
        lifecycleStates.onNext(LifecycleEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleStates.onNext(LifecycleEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    final override fun onDetach() {
        lifecycleStates.onNext(LifecycleEvent.DETACH)
        super.onDetach()
    }

    final override fun onPause() {
        lifecycleStates.onNext(LifecycleEvent.PAUSE)
        super.onPause()
    }
}
