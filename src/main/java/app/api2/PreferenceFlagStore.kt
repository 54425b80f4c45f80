/*
 * Exposes the yearly preference flags as Rx sources: checkStatus reads a year's flag on
 * subscription, and clearStatus records it as true.
 */
package app.api2

import io.reactivex.Completable
import io.reactivex.Single

class PreferenceFlagStore : OneStopStatusApi2 {

    override fun checkStatus(year: Int): Single<Boolean> =
        Single.create(app.api2.FlagLoader(year))

    override fun clearStatus(year: Int): Completable {
        return Completable.create(app.api2.FlagSaver(year))
    }
}
