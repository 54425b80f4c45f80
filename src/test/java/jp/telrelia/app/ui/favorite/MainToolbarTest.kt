package jp.telrelia.app.ui.favorite

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.view.View
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The main screen's toolbar (the favourites star, the notices bell) stays over every tab the bottom
 * navigation switches to (it hides only over the manage tab's own screens), so both open from any tab
 * (what they open: HomeRootTest.toolbarButtonsOpenTheirScreens).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainToolbarTest {
    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    @Test
    fun theToolbarStaysOverTheTabs() {
        ApiServerStub.start()
        try {
            Preference.appToken = standInToken()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            settle()
            val bar = main.binding.includeBar
            for (i in listOf(1, 2, 3, 4, 0, 2)) {
                main.binding.bottomNavigation.getChildAt(i).performClick()
                settle(300)
                assertEquals("tab $i", View.VISIBLE, bar.root.visibility)
            }
            controller.pause().stop().destroy()
        } finally { Preference.appToken = null; ApiServerStub.stop() }
    }
}
