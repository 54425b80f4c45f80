/*
 * Runs a Realm query as an RxJava Single. It fails the emitter with an empty-message error if
 * opening fails, and otherwise hands a QueryListener, which carries the key and both sort flags,
 * to R.
 */
package T7

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class RealmQueryEmitter(private val realmHolder: RealmHolder, private val queryKey: String, private val ascending: Boolean, private val reverse: Boolean) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val realm = realmHolder.realmProvider.openRealm()
        if (realm.isFailure) {
            emitter.onError(Throwable(""))
        } else {
            // use closes the Realm once R returns.
            realm.getOrNull().use {
                it?.R(QueryListener(queryKey, emitter, realmHolder, ascending, reverse))
            }
        }
    }
}
