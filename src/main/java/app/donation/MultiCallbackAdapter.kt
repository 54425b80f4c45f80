/*
 * Lets one object act as an Rx predicate, a Realm transaction, a fragment result listener or a
 * swipe-refresh listener. Each callback casts target to the type that callback needs. An instance
 * therefore works only for the callbacks whose expected type matches its target.
 */
package app.donation

import app.calendar.listeners.MonthlyCalendarFragment
import app.callbacks3.ResultHandlerDispatcher
import androidx.fragment.app.FragmentResultListener as BundleListener
import app.model.search.BrowseDate
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Predicate
import io.realm.Realm
import jp.telrelia.app.ui.favorite.FavoriteListActivity

class MultiCallbackAdapter(private val target: Any) : Predicate<Any>, Realm.Transaction, BundleListener, SwipeRefreshLayout.OnRefreshListener {
    override fun test(pT: Any): Boolean {
        return (target as ResultHandlerDispatcher).invoke((pT)) as Boolean
    }

    /**
     * pElement is ignored, so target itself must be the Realm. Deletes every stored browse date.
     */
    override fun execute(pElement: Realm) {
        (target as Realm).where(BrowseDate::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * Ignores the request key and the bundle. Any result just shows the fragment's current month
     * again, passing false to showMonth.
     */
    override fun onFragmentResult(pFrom: String, pBundle: Bundle) {
        (target as MonthlyCalendarFragment).apply {
            with(viewModel) {
                showMonth((yearMonth), false)
            }
        }
    }

    override fun onRefresh() {
        (target as FavoriteListActivity).apply {
            // Pushes scroll position 0 before the reload starts.
            scrollPositionSubject.accept(0)
            with(viewModel) {
                // only start a new load when none is running
                if (!loading) {
                    // Setting loading before fetchPage turns further pulls into no-ops until
                    // loading becomes false again. Resetting currentPage to 1 makes the fetch
                    // start from the first page.
                    loading = true
                    refreshingRelay.accept(true)
                    currentPage = 1
                    fetchPage()
                }
            }
        }
    }

}
