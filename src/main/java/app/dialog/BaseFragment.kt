/*
 * Base fragment that joins two signals of being on screen: the resume/pause lifecycle and the
 * user-visible hint. combinedVisible is true only while both hold. brake is a separate paused flag
 * driven by onPause and onResume, and onCreate reports the class name to NewRelic.
 */
package app.dialog

import android.os.Bundle
import app.base.LifecycleFragment
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.newrelic.agent.android.NewRelic
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

abstract class BaseFragment : LifecycleFragment() {
    val visible: Observable<Boolean> = lifecycleSubject
            .hide()
            .filter {
                it == LifecycleEvent.RESUME || it == LifecycleEvent.PAUSE
            }
            .map {
                it == LifecycleEvent.RESUME
            }
            .replay(1)
            .refCount()

    /**
     * Starts false, so combinedVisible stays false until setUserVisibleHint(true) arrives, even
     * while resumed.
     */
    private val visibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Repeated hints with the same value are dropped, so combinedVisible does not re-emit for
     * them.
     */
    private val distinctVisible: Observable<Boolean> = visibleRelay.distinctUntilChanged()

    /**
     * フラグメントの可視性を上書き管理する。
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // The relay is updated before the hook runs, so a hook that subscribes to combinedVisible
        // already gets the new hint.
        visibleRelay.accept(visible)
        onUserVisibleHintChanged(visible)
    }

    /** Called after each change of the user-visible hint. */
    open fun onUserVisibleHintChanged(isVisibleToUser: Boolean) {}

    /** [combinedVisible] under the name the list screens use. */
    fun visibilityObservable(): Observable<Boolean> = combinedVisible

    /**
     * Each read builds a new stream, and it emits nothing until visible has seen a RESUME or
     * PAUSE. Example: resumed with hint false gives false, and a later hint of true gives true.
     */
    val combinedVisible: Observable<Boolean>
        get() = Observables
                .combineLatest(visible, distinctVisible)
                .map {
                    it.first && it.second
                }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(javaClass.simpleName)
    }

    private val resumed = BehaviorSubject.createDefault(true)

    /** On while the screen is paused: results held back by gateWithBrake wait for it to come back. */
    val brake: Observable<Boolean> get() = resumed.map { !it }

    override fun onResume() {
        super.onResume()
        resumed.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        resumed.onNext(false)
    }
}
