/*
 * Adapts two untyped values to three callback roles: it forwards a dispatcher to two listeners,
 * stores a completer and names a status key, and runs a Realm query into an RxJava Single. Each
 * role casts first and second to its own types, so an instance only works in a role whose casts
 * match how it was built.
 */
package T7

import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import com.google.firebase.inject.Deferred as DispatchSource
import com.google.firebase.inject.Provider as Dispatcher
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicReference

class CompositeSubscriber(
        private val first: Any,
        private val second: Any
) : SingleOnSubscribe<Any>, FutureAdapter.Resolver, DispatchSource.Listener {

    // Forwards the dispatcher to both wrapped listeners
    override fun onDispatch(dispatcher: Dispatcher) {
        (first as DispatchSource.Listener).onDispatch(dispatcher)
        (second as DispatchSource.Listener).onDispatch(dispatcher)
    }

    /**
     * Stores the completer in first so that other code can complete it later, and returns the key,
     * for example "abc-status" when second is "abc".
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStatusKey(completer: FutureAdapter.Completer): Any {
        (first as AtomicReference<FutureAdapter.Completer>).set(completer)
        return "${second as String}-status"
    }


    override fun subscribe(emitter: SingleEmitter<Any>) {
        val realmHolder = first as RealmHolder
        val queryKey = second as String

        // Exceptions from opening the Realm or from R reach the emitter as errors rather than
        // propagating.
        try {
            val realm = realmHolder.realmProvider.openRealm()
            if (realm.isFailure) {
                emitter.onError(Throwable("realmファイルが壊れています"))
                return
            }
            // use closes the Realm once R returns or throws.
            realm.getOrNull().use {
                it?.R(ResultListener(queryKey, emitter, realmHolder))
            }
        } catch(e: Exception) {
            // realmファイルが壊れている時の対応。もう、どうしようもない
            emitter.onError(e)
        }
    }
}
