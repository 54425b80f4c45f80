/*
 * Drives the favourites screen end to end under Robolectric with a paused main looper, against
 * ApiServerStub. Each test logs in with a fresh token, empties the account's favourites on the
 * server and adds the ones it needs. It then opens the main screen and builds FavoriteListActivity
 * from the intent that the toolbar badge's tap recorded. Views are found by walking the recycler
 * and recommendation trees with views() and matching ids or texts. Every tap or scroll is followed
 * by settleMainLooper before anything is checked, and favoritesOnServer reads the server's own
 * list to confirm removals.
 */
package jp.telrelia.app.ui.favorite

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.pullDown
import jp.telrelia.app.views
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServerStub

/**
 * Favourites, opened from the main screen's toolbar star: the list pages (the stand-in's pages hold
 * three) and recommends at its end (an empty list at once), a failed page leaves a reload row, a pull loads it again, a row
 * and a recommendation open their product pages, the sort link re-sorts by price and names the order,
 * the star removes after its question, お礼の品を探す opens the search (the hint row's: SearchScreensTest).
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class FavoriteListTest {
    /**
     * Set in logIn before any test body runs, and sent by server() and favoritesOnServer, so the
     * direct calls use the same token the app holds in Preference.appToken.
     */
    private lateinit var token: String

    /**
     * Each pass of the loop below fetches the server's list and deletes every id in it. ifEmpty {
     * null } turns an empty list into null, so the elvis breaks the loop, and it ends only when a
     * fetch returns nothing.
     */
    @Before
    fun logIn() {
        // Started first, because the clearing loop calls the server.
        ApiServerStub.start()
        token = standInToken()
        // Both preferences are set before any activity is built, so MainActivity starts with this
        // token and with the terms agreed.
        Preference.appToken = token
        Preference.isAgreedTerms = true
        // the account starts without favourites, whatever an earlier test left
        while (true) favoritesOnServer().ifEmpty { null }?.forEach { server("favorite/delete", it) } ?: break
    }

    @After
    fun stop() {
        // Cleared so no token carries into the next test's Preference.
        Preference.appToken = null
        ApiServerStub.stop()
    }

    /**
     * Calls the server directly, not through the app, with product_id sent as a string; every
     * caller here ignores the reply.
     */
    private fun server(path: String, productId: Long) = ApiServerStub.answer(path, ApiServerStub.Call(mapOf("product_id" to "$productId"), token))

    /**
     * Walks result.detail.list out of the v2/favorite/list reply and returns the product ids in
     * list order. Going through Number accepts either an Int or a Long id, and a reply of any
     * other shape throws instead of giving an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun favoritesOnServer() = (((ApiServerStub.answer("v2/favorite/list", ApiServerStub.Call(emptyMap(), token)).body["result"] as Map<*, *>)
        ["detail"] as Map<*, *>)["list"] as List<Map<*, *>>).map { (it["product_id"] as Number).toLong() }

    /** The main screen, then its toolbar's star: the favourites of [products] (added oldest first). */
    private fun openFavorites(vararg products: Long): FavoriteListActivity {
        // Added in argument order, so with no arguments the account keeps the empty list that
        // logIn left.
        products.forEach { server("favorite/add", it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1500)
        // Drains every intent MainActivity has started so far. count() forces the sequence until
        // nextStartedActivity returns null, so the next intent read is the badge's.
        generateSequence { shadowOf(main.application).nextStartedActivity }.count()
        main.binding.includeBar.firstBadge.performClick()
        // The activity is built from the recorded intent, so it gets whatever that intent carries.
        val favorites = Robolectric.buildActivity(FavoriteListActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        settleMainLooper(1500)
        return favorites
    }

    /**
     * Matching views that are not TextViews make the cast throw.
     */
    private fun texts(root: View, id: Int) = views(root).filter { it.id == id }.map { (it as TextView).text.toString() }
    /**
     * Only rows the RecyclerView holds as children are counted, in child order, so last() reflects
     * how far paging has reached.
     */
    private fun shown(activity: FavoriteListActivity) = texts(activity.binding.recyclerView, R.id.favoriteName)
    /**
     * The name's parent is taken as the row, and both clicks and the star lookup go to it; first()
     * throws when no laid-out row has exactly that name.
     */
    private fun row(activity: FavoriteListActivity, name: String) =
        views(activity.binding.recyclerView).first { it.id == R.id.favoriteName && (it as TextView).text == name }.parent as View

    private fun swipeUp(activity: FavoriteListActivity) {
        // A scroll far beyond the screen height reaches the list's current end in one call.
        activity.binding.recyclerView.scrollBy(0, 10000)
        settleMainLooper(1000)
    }

    /**
     * Reads the activity's own shadow, unlike openFavorites, which reads the application's; each
     * call consumes one intent.
     */
    private fun started(activity: FavoriteListActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theListsEndBringsTheNextPageAndTheRecommendationsUnderOneFindGiftsButton() {
        // seven: more than fit on the screen, in three pages
        val activity = openFavorites(101, 102, 103, 104, 105, 106, 107)
        // the list's end not reached: no recommendations, nor their title
        assertFalse(activity.binding.listAdapterView.root.isShown)
        // Seven favourites make pages of 3, 3 and 1, and the list runs newest first
        // (aPullLoadsTheListAgain shows 103, added last, ahead of 105). So once all pages are in,
        // the last row is the first one added, 101.
        swipeUp(activity)
        swipeUp(activity)
        assertEquals("ずわいがに 1.2kg", shown(activity).last())
        // Only shown views are counted, so exactly one visible お礼の品を探す must sit in the
        // recommendation block.
        assertEquals(1, views(activity.binding.listAdapterView.root).count { it.isShown && (it as? TextView)?.text == "お礼の品を探す" })
    }

    @Test
    fun aFailedNextPageLeavesAReloadRowWhoseTapLoadsIt() {
        val activity = openFavorites(101, 102, 103, 104, 105, 106, 107)
        // With the server down, the next page's request fails while the first page stays on
        // screen.
        ApiServerStub.stop()
        swipeUp(activity)
        swipeUp(activity)
        // Found by its text; as in row(), its parent is the row that takes the tap.
        val reload = views(activity.binding.recyclerView).first { (it as? TextView)?.text == activity.getString(R.string.favorite_reload) }
        // Restarted before the tap so the retried request is answered.
        ApiServerStub.start()
        (reload.parent as View).performClick()
        settleMainLooper(1000)
        // After the reloaded page, one more swipe is needed to reach the list's end.
        swipeUp(activity)
        assertEquals("ずわいがに 1.2kg", shown(activity).last())
    }

    @Test
    fun aPullLoadsTheListAgain() {
        val activity = openFavorites(105)
        server("favorite/add", 103)   // favourited meanwhile on another device
        // The refresh has to fetch page one again, which now holds 103 ahead of 105, rather than
        // keep the old rows.
        pullDown(activity.binding.recyclerView)
        settleMainLooper(1500)

        assertEquals(listOf("宮崎牛 ロース 500g", "さくらんぼ 佐藤錦 500g"), shown(activity))
        assertFalse(activity.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun aRowOpensItsProductPage() {
        val activity = openFavorites(103)
        row(activity, "宮崎牛 ロース 500g").performClick()
        val opened = started(activity)
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // The product page is the server address with the product id as a query; the extra is read
        // by its literal key.
        assertEquals("http://127.0.0.1:18080/product/detail?product_id=103", opened.getStringExtra("EXTRA_NEW_INTENT_URL"))
    }

    @Test
    fun anEmptyListIsAtItsEndAndRecommends() {
        val activity = openFavorites()
        // おすすめのお礼の品 over Rtoaster's products, not over an empty row
        assertEquals(listOf("都城産 豚肉 切り落とし 4kg", "北海道産ホタテ貝柱 1kg", "ずわいがに 1.2kg"),
            views(activity.binding.listAdapterView.root).filter { it.isShown && it.id == R.id.recommendName }.map { (it as TextView).text.toString() })
        (views(activity.binding.listAdapterView.mRecyclerView).first { (it as? TextView)?.text == "都城産 豚肉 切り落とし 4kg" }.parent as View).performClick()
        // The first recommendation opens the page of product 104.
        assertEquals("http://127.0.0.1:18080/product/detail?product_id=104", started(activity).getStringExtra("EXTRA_NEW_INTENT_URL"))
    }

    @Test
    fun theSortLinkSortsByPriceAndTheLabelNamesTheOrder() {
        val activity = openFavorites(103, 106)
        val label = activity.binding.titleView
        // Opens the sort dialog by calling the label's ClickableSpan directly; single() throws if
        // the label has none or several. It then selects the item at position and presses button,
        // so the choice applies only through BUTTON_POSITIVE.
        fun choose(position: Int, button: Int) {
            val text = label.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(label)
            settleMainLooper(300)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(dialog.listView.getChildAt(position), position, position.toLong())
            dialog.getButton(button).performClick()
            settleMainLooper(1000)
        }
        // Position 1 sorts cheapest first, which puts 106 ahead of 103.
        choose(1, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("焼津のかつおたたき", "宮崎牛 ロース 500g"), shown(activity))
        assertEquals("並び順：寄付金額が安い順", label.text.toString())
        // キャンセル keeps the order and its name
        choose(2, DialogInterface.BUTTON_NEGATIVE)
        assertEquals("並び順：寄付金額が安い順", label.text.toString())
        // Position 2 sorts dearest first, which reverses the two rows.
        choose(2, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("宮崎牛 ロース 500g", "焼津のかつおたたき"), shown(activity))
        assertEquals("並び順：寄付金額が高い順", label.text.toString())
    }

    @Test
    fun theStarRemovesAFavouriteAfterItsQuestion() {
        val activity = openFavorites(103, 105)
        row(activity, "宮崎牛 ロース 500g").findViewById<View>(R.id.favoriteStar)!!.performClick()
        settleMainLooper(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleMainLooper(1500)
        // Checked on the server, not just on screen, so the removal must have reached
        // favorite/delete.
        assertEquals(listOf(105L), favoritesOnServer())
        assertEquals(listOf("さくらんぼ 佐藤錦 500g"), shown(activity))
    }

    /** Seven favourites (three pages, two loaded): one removed from the first page, the list's end leaves the pull's spinner still. */
    @Test
    fun aFavouriteRemovedThenTheListsEndLeavesNoSpinner() {
        val activity = openFavorites(101, 102, 103, 104, 105, 106, 107)
        // The first row shown is the newest favourite, which sits on the first page.
        row(activity, shown(activity).first()).findViewById<View>(R.id.favoriteStar)!!.performClick()
        settleMainLooper(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleMainLooper(1500)
        swipeUp(activity)
        // Once the list's end has been reached after the removal, the refresh layout must not be
        // left spinning.
        assertFalse("the pull's spinner turns", activity.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun findGiftsOpensTheSearchOfEveryGift() {
        val activity = openFavorites(105)
        // the main screen with the search of every gift: no keyword, no condition
        fun search() = started(activity).let { it.component!!.className to it.getSerializableExtra("EXTRA_GO_TO_SEARCH_PRODUCTS") }
        // The search extra must equal a freshly made SearchCondition(), one with no keyword or
        // condition set.
        val everyGift = MainActivity::class.java.name to jp.telrelia.app.model.search.condition.SearchCondition()
        // last() takes the final matching text in the recommendation recycler.
        views(activity.binding.listAdapterView.mRecyclerView).last { (it as? TextView)?.text == "お礼の品を探す" }.performClick()
        assertEquals(everyGift, search())
    }
}
