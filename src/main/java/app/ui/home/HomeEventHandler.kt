/*
 * Bundles several unrelated callbacks behind one untyped target, and each callback casts that
 * target to the type it needs. Calling a callback whose cast does not fit the target throws
 * ClassCastException. The callbacks close a screen, clear stored search history, refresh a
 * calendar, pass errors to an Rx single and test values.
 */
package app.ui.home

import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.MonthlyCalendarFragment
import io.reactivex.functions.Consumer
import app.model.search.SearchHistoryEntry
import app.tasks.ErrorListener
import io.reactivex.SingleEmitter
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.ui.webview.WebViewFragment

/** What the web view's close stream hands on: any value closes the screen. */
typealias ResultEvent = Any

class HomeEventHandler(private val target: Any) :
    Predicate<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<ResultEvent>,
    Realm.Transaction,
    ErrorListener {

    override fun accept(p0: ResultEvent) {
        val self = target as WebViewFragment
        self.activity?.finish()
    }

    override fun execute(realm: Realm) {
        // Queries the target realm rather than the parameter, and deletes every SearchHistoryEntry
        // it finds within the transaction.
        val results: RealmResults<SearchHistoryEntry> =
            (target as Realm).where(SearchHistoryEntry::class.java).findAll()
        results.deleteAllFromRealm()
    }

    override fun onRefresh() {
        val self = target as ZenneRoActivity
        val fragments = self.supportFragmentManager.fragments
        // Only the calendar on show (resumed, not hidden) is refreshed. If none is, nothing reloads.
        val current = fragments.firstOrNull { it.isResumed() && !it.isHidden }
        if (current is AnnualCalendarFragment) {
            current.reloadData()
        } else if (current is MonthlyCalendarFragment) {
            // A monthly calendar is shown again at the year-month its view model holds.
            val month = current.viewModel.yearMonth
            current.showMonth(month, false)
        }
    }

    /**
     * tryOnError returns false, instead of sending the error to RxJavaPlugins, when the emitter is
     * already finished or disposed.
     */
    override fun onError(e: Exception) {
        (target as SingleEmitter<*>).tryOnError(e)
    }

    override fun test(p0: Any): Boolean {
        return (target as (Any) -> Boolean).invoke(p0)
    }

}
