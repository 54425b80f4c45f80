package jp.telrelia.app.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import jp.telrelia.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pusher.PusherManager
import server.ApiServerStub
import server.PusherServerStub
import java.util.concurrent.TimeUnit

/**
 * Device registration: each start enqueues the Pusher token chain (FetchTokenService, then
 * RegisterTokenService) as one unique work that waits for a connected network. A fresh install
 * started twice before the network comes up registers its FCM token once.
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

    /** The device's network comes up (connected and validated), as its callbacks report it. */
    private fun networkUp() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    @Test
    fun aFreshInstallRegistersItsTokenOnce() {
        // offline: the chain waits
        assertEquals(setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED), chain().map { it.state }.toSet())

        // a second start before the network is up replaces the waiting chain
        val settings = app.getSharedPreferences("Pusher", 0)
        PusherManager.getClient().initialize(settings.getString("serviceName", null), settings.getString("apiKey", null))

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
