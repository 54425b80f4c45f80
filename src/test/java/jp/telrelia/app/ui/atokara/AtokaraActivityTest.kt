package jp.telrelia.app.ui.atokara

import jp.telrelia.app.views
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The Atokara site screen: its header buttons show their labels over the site's page; the menu
 * button opens the Atokara menu, and the entry picked there comes back as "menu_item" and
 * switches the page.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AtokaraActivityTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun menuChoiceSwitchesThePage() {
        val app = RuntimeEnvironment.getApplication()
        val top = "http://127.0.0.1:18080/atokara/"
        val atokara = Robolectric.buildActivity(AtokaraActivity::class.java,
            AtokaraActivity.IntentFactory.createIntent(app, WebViewTarget.ExternalLinkTarget(app, top))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = atokara.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(top, shadowOf(page.webView).lastLoadedUrl)
        assertTrue(texts(atokara.binding.headerBinding.root).containsAll(listOf("トップ", "お問い合わせ", "メニュー", "ホーム")))

        atokara.binding.headerBinding.itemThree.button.performClick()
        val menuIntent = shadowOf(atokara).nextStartedActivityForResult.intent
        assertEquals(AtokaraMenuActivity::class.java.name, menuIntent.component!!.className)

        val menu = Robolectric.buildActivity(AtokaraMenuActivity::class.java, menuIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = views(menu.window.decorView).filterIsInstance<RecyclerView>().single()
        val faq = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("よくある質問") }
        faq.performClick()
        assertTrue(menu.isFinishing)
        val result = shadowOf(menu)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadowOf(atokara).receiveResult(menuIntent, result.resultCode, result.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:18080/atokara/faq", shadowOf(page.webView).lastLoadedUrl)
    }
}
