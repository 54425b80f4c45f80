package app.donation

import app.calendar.listeners.MonthlyCalendarFragment
import app.callbacks3.ResultHandlerDispatcher
import androidx.fragment.app.FragmentResultListener as BundleListener
import app.storage.StoredRecord
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Predicate
import io.realm.Realm
import jp.telrelia.app.ui.favorite.FavoriteListActivity

/**
 * Each override casts target to its own type, so an instance only works for callbacks that match
 * target.
 */
class MultiCallbackAdapter(private val target: Any) : Predicate<Any>, Realm.Transaction, O2.b_2.a_2, BundleListener, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun test(pT: Any): Boolean {
        return (target as ResultHandlerDispatcher).invoke((pT)) as Boolean
    }

    /**
     * pElement is ignored, so target itself must be the Realm.
     */
    override fun execute(pElement: Realm) {
        (target as Realm).f()
        (target as Realm).k.d(StoredRecord::class.java).e()
    }

    override fun onFragmentResult(pFrom: String, pBundle: Bundle) {
        (target as MonthlyCalendarFragment).apply {
            with(viewModel) {
                showMonth((yearMonth), false)
            }
        }
    }

    override fun onRefresh() {
        (target as FavoriteListActivity).apply {
            // The scroll position is reset to 0 on every pull, even while a load is running and no
            // reload starts.
            scrollPositionSubject.accept(0)
            with(viewModel) {
                // only start a new load when none is running
                if (!isLoading) {
                    isLoading = true
                    isRefreshing = true
                    reset()
                    repository.load(request)
                }
            }
        }
    }

    override fun attachCompleter(pRequest: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any>): Any {
        val owner = target as t.r_2
        owner.c.execute(t.j_2(owner, pRequest))
        // The label holds the counter value from before the increment, so each call gets a new
        // number.
        return ("Release[request=" + owner.n.getAndIncrement() + "]")
    }

    override fun execute(): Any? {
        return (target as N2.d_2).b()
    }

}
