package jp.telrelia.app.ui.favorite

import jp.telrelia.app.standInToken
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.DialogUtils
import app.dialog.FavoriteViewModel
import app.dialog.SingleChoiceDialog
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import java.util.concurrent.TimeUnit

/**
 * Favourites: two products favourited through the app's FavoriteViewModel are listed, the sort
 * dialog re-sorts them by price, the star removes one after its confirmation, and a tapped cell
 * opens its product page.
 */
@RunWith(AppTestRunner::class)
class FavoriteListTest {
    private lateinit var token: String

    @Before
    fun logIn() {
        ApiServerStub.start()
        token = standInToken()
        Preference.appToken = token
        Preference.isAgreedTerms = true
    }

    @After
    fun stop() {
        Preference.appToken = null
        ApiServerStub.stop()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun favorites() = ((ApiServerStub.answer("v2/favorite/list", ApiServerStub.Call(emptyMap(), token)).body["result"] as Map<*, *>)["detail"] as Map<*, *>)["count"]

    private fun shown(activity: FavoriteListActivity) = activity.recyclerViewAdapter.favoriteItems
        .filterIsInstance<FavoriteListViewItem.FavoriteCellViewItem>().map { it.cellItem.productId }

    private fun cell(activity: FavoriteListActivity, position: Int): View {
        val list = activity.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun favouritedProductsAreListedSortedDeletedAndOpened() {
        val component = (RuntimeEnvironment.getApplication() as TelreliaApplication).appComponent as DaggerTelreliaAppComponent
        val favorite = FavoriteViewModel(component.favoriteActionCreator(), component.firebaseAnalyticsDispatcher(), component.appStore())
        favorite.toggleFavorite(105L, true)
        until { favorites() == 1 }
        favorite.toggleFavorite(103L, true)
        until { favorites() == 2 }

        val controller = Robolectric.buildActivity(FavoriteListActivity::class.java).setup()
        val activity = controller.get()
        until { shown(activity).size == 2 }
        assertEquals(listOf(103L, 105L), shown(activity))

        // the sort link opens the sort dialog; the lowest price first
        activity.viewModel.sortRelay.accept(activity.sortMode)
        shadowOf(Looper.getMainLooper()).idle()
        val sort = activity.supportFragmentManager.findFragmentByTag("SORT_ITEM_SELECT_DIALOG") as DialogFragment
        val sortDialog = sort.dialog as AlertDialog
        assertEquals(3, sortDialog.listView.adapter.count)
        // SingleChoiceDialog keeps its first position on a tap (mended in the search part): the
        // choice goes to the dialog's callback as its done button would hand it on
        activity.onChoiceMade("SORT_ITEM_SELECT_DIALOG", SingleChoiceDialog.ChoiceResult(DialogUtils.FragmentResult.POSITIVE, 1))
        sort.dismiss()
        until { shown(activity) == listOf(105L, 103L) }

        // the star asks first, then removes the favourite
        cell(activity, 0).findViewById<View>(jp.telrelia.app.R.id.favoriteStar)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("REQUEST_FAVORITE_REMOVE") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { favorites() == 1 && shown(activity) == listOf(103L) }

        // a cell opens its product page
        cell(activity, 0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assert(opened.getStringExtra("EXTRA_NEW_INTENT_URL")!!.contains("103"))
        // the "find gifts" button under the recommendations: an unfiltered search in the main screen
        activity.binding.listAdapterView.mHeader.button.performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity.getSerializableExtra("EXTRA_GO_TO_SEARCH_PRODUCTS"))
        controller.pause().stop().destroy()
        // the process lifecycle sends its stop after a delay: let it, so later tests start in the background
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }
}
