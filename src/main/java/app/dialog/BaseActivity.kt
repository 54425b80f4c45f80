package app.dialog

import android.os.Bundle
import android.view.MenuItem
import app.base.LifecycleActivity
import app.callbacks5.SignListener
import com.trello.rxlifecycle3.android.ActivityEvent as ActivityLifecycleEvent
import com.newrelic.agent.android.NewRelic
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jp.telrelia.app.TelreliaApplication

abstract class BaseActivity : LifecycleActivity(), SignListener, BaseActivity.Navigator {
    /** An activity that screens can navigate from; it resolves the strings of targets. */
    interface Navigator {
        fun getString(resId: Int): String
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onSign(sign: Int) {
        // Do nothing.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(javaClass.simpleName)
        val application = application
        if (application is TelreliaApplication) {
            // Records this class; onDestroy removes one matching entry.
            application.items.add(javaClass)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val application = application
        if (application is TelreliaApplication) {
            application.items.let { activities ->
                activities.indexOfLast { it == javaClass }.takeIf { it != -1 }?.let {
                    activities.removeAt(it)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True on RESUME, false on PAUSE, other events dropped; while anyone is subscribed, a new
     * subscriber gets the latest value at once.
     */
    val visible: Observable<Boolean> = lifecycleSubject
            .hide()
            .filter {
                it == ActivityLifecycleEvent.RESUME || it == ActivityLifecycleEvent.PAUSE
            }
            .map {
                it == ActivityLifecycleEvent.RESUME
            }
            .replay(1)
            .refCount()

    /**
     * Starts true, before any onResume has run.
     */
    private val resumed = BehaviorSubject.createDefault(true)

    /** On while the screen is paused: results held back by gateWithBrake wait for it to come back. */
    val brake: Observable<Boolean> get() = resumed.map { !it }

    /**
     * Final, so subclasses cannot skip the update.
     */
    final override fun onPause() {
        super.onPause()
        resumed.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        resumed.onNext(true)
    }
}
