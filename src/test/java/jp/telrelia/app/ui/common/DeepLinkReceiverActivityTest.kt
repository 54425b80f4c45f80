/*
 * Deep links are tested by handing DeepLinkReceiverActivity an ACTION_VIEW intent and reading the
 * screen intent it starts. The helper open() clears earlier started intents, builds the receiver,
 * checks that it finishes, and returns the intent it started last, or null if it started none.
 * Each test runs signed in with the terms agreed and against the stub server; the cleanup signs
 * out and stops the server. Tab links are delivered to a running main screen through newIntent,
 * and the last test does the same for the splash to see where a link goes before the terms are
 * agreed.
 */
package jp.telrelia.app.ui.common

import android.content.Intent
import android.net.Uri
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.standInToken
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.registration.RegistrationActivity
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.ui.tutorial.TermsOfUseActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Deep links as Android hands them to the receiver: each target routes to its screen (a tab of the
 * main screen, a page over it, another screen), a malformed link to none, and a link before the terms
 * are agreed to the splash, which starts the terms again.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkReceiverActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The expected web page URLs start with this loopback origin, where the stub server answers.
     */
    private val base = "http://127.0.0.1:18080"

    @Before fun start() {
        ApiServerStub.start()
        // With the terms agreed, links go to their own screens instead of the splash; the last
        // test turns this off itself.
        Preference.isAgreedTerms = true
        Preference.appToken = standInToken()
    }

    @After fun stop() {
        // Clearing the token lets later tests start signed out.
        Preference.appToken = null
        ApiServerStub.stop()
    }

    /** The link opened from outside; the screen it starts last (the one on top). */
    private fun open(link: String): Intent? {
        // generateSequence stops at the first null, and count() pulls every element, so the intent
        // read below can only come from this receiver.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        val receiver = Robolectric.buildActivity(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertTrue(link, receiver.isFinishing)
        // This is null when the receiver started nothing, as the bad product id test expects.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tabLinksBringTheMainScreenToTheirTab() {
        // The main screen runs before any link is opened, so each routed intent reaches it through
        // newIntent and moves its pager.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleMainLooper(1000)
        // Home, tab 0, comes last, so the pager must move back from tab 4; as the first link it
        // would pass without moving.
        for ((link, tab) in listOf("telrelia://history" to 2, "telrelia://deduction" to 3, "telrelia://mypage" to 4, "telrelia://home" to 0)) {
            val intent = open(link)!!
            assertEquals(link, MainActivity::class.java.name, intent.component!!.className)
            main.newIntent(intent)
            settleMainLooper(300)
            assertEquals(link, tab, main.get().binding.bottomNavigationViewPager.currentItem)
        }
    }

    @Test
    fun pageLinksOpenTheirScreenOverTheMainScreen() {
        // Each page link must open WebViewActivity, and the URL comes from its WebViewTarget
        // extra.
        fun page(link: String) = (open(link)!!.also { assertEquals(link, WebViewActivity::class.java.name, it.component!!.className) }
            .getSerializableExtra("webViewType") as WebViewTarget).url
        assertEquals("$base/product/detail?product_id=42", page("telrelia://product/detail?product_id=42"))
        assertEquals("$base/special/detail?page_id=12", page("telrelia://feature/special?page_id=12"))
        assertEquals("$base/campaign/detail?page_id=3", page("telrelia://campaign/detail?page_id=3"))
        // The link path entry/form becomes campaign/entry, campaign_id carries over, and url=/form
        // is re-encoded as %2Fform.
        assertEquals("$base/campaign/entry?campaign_id=5&url=%2Fform", page("telrelia://entry/form?campaign_id=5&url=/form"))
        assertEquals("$base/member/verify?mode=mail&id=7", page("telrelia://member/verify?mode=mail&id=7"))
        // a signed-in user's cart is the contact form's page
        assertEquals("$base/contact", page("telrelia://cart"))

        // These targets are not web pages: ticket opens registration, and the others tell the main
        // screen what to do through extras.
        assertEquals(RegistrationActivity::class.java.name, open("telrelia://ticket")!!.component!!.className)
        assertTrue(open("telrelia://calendar")!!.getBooleanExtra("EXTRA_GO_TO_DELIVERY_CALENDAR", false))
        assertTrue(open("telrelia://campaigns")!!.getSerializableExtra("EXTRA_GO_BACK_FROM_DEEP_LINK") is DeepLinkType.CampaignList)
        assertEquals("https://example.com/guide", open("telrelia://home/external?url=https://example.com/guide")!!.getStringExtra("EXTRA_GO_BACK_EXTERNAL_URL"))
    }

    @Test
    fun searchLinkCarriesItsKeywordAndCategories() {
        // In q, the plus sign becomes a space. Each part of cat=12,g3 is sorted by its prefix, so
        // "12" goes to categoryId and "g3" goes to categoryGroupId as "3".
        val main = open("telrelia://search/products?q=%E3%82%81%E3%82%93%E3%81%9F%E3%81%84+%E7%A6%8F%E5%B2%A1&cat=12,g3")!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val condition = main.getSerializableExtra("EXTRA_GO_TO_SEARCH_PRODUCTS") as SearchCondition
        assertEquals("めんたい 福岡", condition.keyword)
        assertEquals(listOf("12"), condition.categoryId.map { it.conditionId })
        assertEquals(listOf("3"), condition.categoryGroupId.map { it.conditionId })
    }

    /** A number that is none (a product's id, a search's history) or a page link without its page opens no broken page. */
    @Test
    fun aBadNumberOrAMissingPageIdOpensNoBrokenPage() {
        // A product id that is not a number starts no screen at all.
        assertNull(open("telrelia://product/detail?product_id=abc"))
        // A bad hist value or a missing page_id still opens the main screen rather than a page.
        for (link in listOf("telrelia://search/products?q=a&hist=x", "telrelia://feature/special", "telrelia://campaign/detail"))
            assertEquals(link, MainActivity::class.java.name, open(link)!!.component!!.className)
    }

    @Test
    fun malformedLinkOpensNothingAndALinkBeforeTheTermsStartsThemAgain() {
        // The unescaped space and pipe make the link malformed, so the receiver starts nothing
        // and, unlike in open(), does not finish.
        val malformed = Robolectric.buildActivity(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("telrelia://search/products?q=a b|c"))).setup().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(malformed.isFinishing)

        Preference.isAgreedTerms = false
        // The splash must already be running so the routed link can be handed back to it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val back = open("telrelia://product/detail?product_id=42")!!
        assertEquals(SplashActivity::class.java.name, back.component!!.className)
        splash.newIntent(back)
        assertEquals(TermsOfUseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
