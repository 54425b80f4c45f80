package onestopusecase

import app.api2.OneStopApplicationStatusApi
import app.flux3.ActionRelay
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.model.onestop.OneStopApplicationStatus

/**
 * Sets a one-stop order's application status on the server. Callers dispatch the outcome through
 * [dispatcher]; their requests live in [disposables].
 */
class OneStopStatusUseCase(val repository: OneStopApplicationStatusApi, val dispatcher: ActionRelay) {
    val disposables = CompositeDisposable()

    /** The object that sends status updates (this use case). */
    val statusUpdater: OneStopStatusUseCase get() = this

    fun updateStatus(year: String, orderId: Long, status: OneStopApplicationStatus): Completable =
        repository.updateApplicationStatus(year, orderId, status)

    fun clear() = disposables.clear()
}
