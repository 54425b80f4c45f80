/*
 * Handles list-screen results, provides a Single that reads saved search history from Realm, and
 * acts as a predicate and a constant function. Each role casts `source` to the type it needs. For
 * results, it reloads the fragment's view model at once, or for code 4 when the list is next
 * visible. For subscribe, it emits the whole history as one list. Only test reads kind.
 */
package app.donation.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import app.mapper.observeOnMain
import io.reactivex.schedulers.Schedulers
import app.model.search.SearchHistoryEntry
import app.searchhistory.SearchHistoryStore
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Sort

class DonationHistoryDispatcher(

    private val kind: Int,

    private val source: Any

) : ActivityResultCallback<ActivityResult>, Predicate<Any>, SingleOnSubscribe<Any>,
    androidx.arch.core.util.Function<Void?, Any> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = source as DonationHistoryOtherFragment
        when (result.resultCode) {
            2 -> {
                fragment.viewModel.reload()
            }
            4 -> {
                // Reloads once, on the main thread, when the list is next visible. It is disposed at DESTROY or with the
                // fragment's disposables, whichever comes first.
                fragment.combinedVisible
                    .filter { it }
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOnMain()
                    .compose(LifecycleTransformers.bindUntilEvent(fragment.lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribeBy(onNext = {
                        fragment.viewModel.reload()
                    })
                    .addTo(fragment.disposables)
            }
        }
    }

    /**
     * Ignores its input and always returns source, so any trigger maps to this same object.
     */
    override fun apply(it: Void?): Any {
        return source
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val dao = (source as SearchHistoryStore).dao
        val realm = try {
            dao.openRealm().getOrThrow()
        } catch (e: Exception) {
            emitter.onError(e)
            return
        }
        // Entries are read newest createdDate first and mapped with toSearchHistory while the
        // Realm is still open. The managed results are not touched after use closes it.
        try {
            realm.use {
                it
                    .where(SearchHistoryEntry::class.java)
                    .sort("createdDate", Sort.DESCENDING)
                    .findAll()
                    .map { entry -> entry.toSearchHistory() }
                    .let { list ->
                        emitter.onSuccess(list)
                    }
            }
        } catch (e: Exception) {
            // A failure in the query or the mapping goes to onError, and onSuccess is not called
            // for that read.
            emitter.onError(e)
        }
    }

    override fun test(o: Any): Boolean {
        // Both kind branches act the same way: source must be an (Any) -> Boolean, and its answer
        // is returned.
        return when (kind) {
            1 -> {
                (source as (o: Any) -> Boolean).invoke(o)
            }
            else -> {
                (source as (o: Any) -> Boolean).invoke(o)
            }
        }
    }
}
