/*
 * Serves as the detail screen's result callback, a Completable body that runs one Realm write, and
 * a predicate. Each role casts `source` to the type it needs: a DonationHistoryOtherFragment for
 * results, a SearchHistoryStore for subscribe, and a function for test. Any other type fails the
 * cast.
 */
package app.donation.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.searchhistory.SearchHistoryStore
import app.ui.home.HomeEventHandler as BoundActionHandler
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Predicate
import io.realm.Realm

private typealias LoginErrorMapper = (Any?) -> Any?

class DonationHistoryCompletable(

    private val source: Any

) : ActivityResultCallback<ActivityResult>, Predicate<Any>, CompletableOnSubscribe {

    override fun onActivityResult(result: ActivityResult) {
        // Only result code 2 triggers a reload, and every other code is ignored.
        when (result.resultCode) {
            2 -> {
                (source as DonationHistoryOtherFragment).viewModel.reload()
            }
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val dao = (source as SearchHistoryStore).dao
        // If opening the Realm fails, the error goes to onError once and the method returns, so
        // onComplete is not reached.
        val realm: Realm = try {
            dao.openRealm().getOrThrow()
        } catch (e: Exception) {
            emitter.onError(e)
            return
        }
        try {
            // use closes the Realm whether the transaction succeeds or throws. A throw skips
            // onComplete and goes to onError.
            realm.use {
                it.executeTransaction(BoundActionHandler(it))
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun test(p0: Any): Boolean {
        // The function's result must be a Boolean, or the cast throws ClassCastException.
        return (source as LoginErrorMapper).invoke(p0) as Boolean
    }
}
