/*
 * Relays the pause and resume events of every activity to the Adjust SDK's onPause and onResume,
 * and does nothing on the other lifecycle callbacks. It only receives events once it is registered
 * with the Application.
 */
package app.analytics3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Forwards activity pause/resume to Adjust.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        p0: Activity,
        p1: Bundle?,
    ) {
    }

    override fun onActivityPaused(p0: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(
        p0: Activity,
        p1: Bundle,
    ) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivityResumed(p0: Activity) {
        Adjust.onResume()
    }
}
