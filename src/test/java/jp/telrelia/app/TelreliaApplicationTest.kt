package jp.telrelia.app

import android.os.Looper
import jp.telrelia.app.ui.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The program's start: Robolectric creates TelreliaApplication from the manifest and runs its
 * onCreate; the foreground flag follows the process lifecycle as the launcher's screen comes and goes
 * (the token registration the start queues: TokenRegistrationTest).
 */
@RunWith(AppTestRunner::class)
class TelreliaApplicationTest {

    @Test
    fun theForegroundFlagFollowsTheProcessLifecycle() {
        assertFalse(TelreliaApplication.ForegroundState.isForeground)
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(TelreliaApplication.ForegroundState.isForeground)
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(TelreliaApplication.ForegroundState.isForeground)
    }
}
