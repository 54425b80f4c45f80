/*
 * Saves and reads the accepted term update date through deferred tasks. That work runs on each
 * subscription rather than when the method is called.
 */
package app.api2

import com.gojuno.koptional.Optional as b_2
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface
import jp.telrelia.app.util.Preference

class TermUpdateStore : OneStopTermApi2 {

    override fun saveTerm(oneStopTerm: OneStopTermResponseInterface): Completable {
        return Completable.defer(
            app.api2.SaveTermUpdateDateTask(
                oneStopTerm
            ) as java.util.concurrent.Callable<Completable>
        )
    }

    override fun getTermUpdateDate(): Single<b_2<OneStopTermUpdateDateInterface>> {
        return Single.defer(
            app.api2.LoadTermTask() as java.util.concurrent.Callable<Single<b_2<OneStopTermUpdateDateInterface>>>
        )
    }

    override fun clearTerm(): Completable {
        // Unlike the other two methods, this clears the preference immediately at call time, even
        // if the returned Completable is never subscribed.
        Preference.lastAcceptedOneStopTermUpdatedDate = null
        return Completable.complete()
    }

    /**
     * Holds the term update date string as the interface implementation.
     */
    data class OneStopTermUpdateDate(
        /** 利用規約の更新日 */
        override val updateDate: String
    ) : OneStopTermUpdateDateInterface
}
