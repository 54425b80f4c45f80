/*
 * Delegates application status calls to the Retrofit status API. An update sends the status's
 * code. The check joins the order IDs with commas and reports true only when the response status
 * code is 200.
 */
package app.api2

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.onestop.OneStopStatusApi
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import retrofit2.Retrofit

class OneStopStatusRepository(serviceLocator: Retrofit) : OneStopApplicationStatusApi {
    private val api: OneStopStatusApi = serviceLocator.create(OneStopStatusApi::class.java)

    override fun updateApplicationStatus(
        year: String,
        orderId: Long,
        status: OneStopApplicationStatus
    ): Completable = api.update(year, orderId, status.code)

    override fun checkApplicationStatus(year: String, orderId: List<Long>): Single<Boolean> =
        api.updateApplyStatus(year, orderId.joinToString(",")).map { it.status.code == 200 }
}
