package jp.telrelia.app.service

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.networkUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import server.PusherServerStub
import java.util.concurrent.TimeUnit

/**
 * Device registration: the start enqueues the Pusher token chain (FetchTokenService, then
 * RegisterTokenService) as one unique work that waits for a connected network; once it is up, the
 * fresh install registers its FCM token with the Pusher server once.
 */
@RunWith(AppTestRunner::class)
class TokenRegistrationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        ApiServerStub.start()
        PusherServerStub.registeredTokens.clear()
    }

    @After fun stop() = ApiServerStub.stop()

    private fun chain() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TOKEN_WORKER_ID").get(5, TimeUnit.SECONDS)

    @Test
    fun aFreshInstallRegistersItsTokenOnce() {
        // offline: the chain waits
        assertEquals(setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED), chain().map { it.state }.toSet())

        networkUp()
        val end = System.currentTimeMillis() + 20_000
        while (chain().any { it.state != WorkInfo.State.SUCCEEDED && it.state != WorkInfo.State.CANCELLED }) {
            check(System.currentTimeMillis() < end) { "the token chain did not finish: ${chain()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(listOf(token), PusherServerStub.registeredTokens)
    }
}
