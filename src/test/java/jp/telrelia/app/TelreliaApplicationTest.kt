package jp.telrelia.app

import android.app.Activity
import android.os.Looper
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pusher.PusherManager
import java.util.concurrent.TimeUnit

/**
 * The program's start: Robolectric creates TelreliaApplication from the manifest and runs its
 * onCreate (component injection, Fresco, Pusher, Rtoaster, Adjust); Pusher keeps a device uuid and
 * queues the token fetch and registration, and the foreground flag follows the process lifecycle.
 */
@RunWith(AppTestRunner::class)
class TelreliaApplicationTest {

    @Test
    fun startSetsUpPusherAndFollowsTheProcessLifecycle() {
        val app = RuntimeEnvironment.getApplication() as TelreliaApplication
        assertNotNull(PusherManager.getClient().database.uuid)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TOKEN_WORKER_ID").get(5, TimeUnit.SECONDS)
        assertEquals(listOf("FetchTokenService", "RegisterTokenService"), work.map { info -> info.tags.first { it.endsWith("Service") } }.sorted())

        assertFalse(TelreliaApplication.ForegroundState.isForeground)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(TelreliaApplication.ForegroundState.isForeground)
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(TelreliaApplication.ForegroundState.isForeground)
    }
}
