/*
 * Adapts owner-held objects to three interfaces, depending on how the adapter is registered. As an
 * Rx Predicate it forwards the value to the owner function selected by kind and casts the answer
 * to Boolean. As a Firebase ComponentFactory it builds a DefaultHeartBeatController from the
 * container. As an ActivityResultCallback it reacts to a permission result for a WebViewFragment.
 * Every path casts owner, so the owner's type must match the use.
 */
package app.callbacks6

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import app.todo.ResultSelectorFunction
import app.dispatch.ResultConverter
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import io.reactivex.functions.Predicate
import java.util.concurrent.Executor
import jp.telrelia.app.ui.webview.WebViewFragment
import timber.log.Timber

class PredicateAdapter(private val kind: Int, private val owner: Any) :
    Predicate<Any>, ComponentFactory<Any>, ActivityResultCallback<Any?> {
    /**
     * Kinds 1 and 4 run the same code. Kind 0 needs a ConditionHandler of a Boolean-returning
     * kind, otherwise the cast of its result throws.
     */
    override fun test(t: Any): Boolean = when (kind) {
        0 -> {
        (owner as ConditionHandler).invoke(t) as Boolean
    }
        1 -> {
        (owner as ResultSelectorFunction).invoke(t) as Boolean
    }
        4 -> {
        (owner as ResultSelectorFunction).invoke(t) as Boolean
    }
        else -> {
        (owner as ResultConverter).invoke(t) as Boolean
    }
    }

    /**
     * Each dependency is pulled from the container, and owner serves as the Qualified key that
     * selects which Executor is injected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(e: ComponentContainer): Any = DefaultHeartBeatController(
        e.get(Context::class.java),
        e.get(FirebaseApp::class.java).persistenceKey,
        e.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
        e.getProvider(UserAgentPublisher::class.java),
        e.get(owner as Qualified<Executor>) as Executor
    )

    override fun onActivityResult(t: Any?) {
        // The result is a granted flag. True runs the fragment's storage callback, and false only
        // logs at INFO level.
        val granted = t as Boolean
        if (granted) {
            (owner as WebViewFragment).onStoragePermissionGranted.invoke()
        } else {
            Timber.log(Log.INFO, null, "WRITE_EXTERNAL_STORAGE permission is denied.")
        }
    }
}
