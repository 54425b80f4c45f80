/*
 * Tracks pending API requests together with the push information captured when each was built, and
 * on acceptance forwards that push information to the registered notification component. Every map
 * access happens under one reentrant lock. A request must be added before it is accepted or
 * rejected, and either of those calls removes it.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.TrackingValues
import jp.co.elviro.rtoaster.core.model.IRequestManager.RequestInfo
import jp.co.elviro.rtoaster.core.util.Assert
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class RequestManager(
        private val userInfo: IUserInfo
) : IRequestManager {

    companion object {
        const val TAG = "rtoaster.core.RequestManager"
    }

    private var notificationComponent: IRtoasterNotification? = null
    /**
     * Keyed by request; a null value records a request with no push information to report back.
     * Entries live from addRequest until notifyRequestAccepted or notifyRequestRejected removes
     * them.
     */
    private val requests = mutableMapOf<IApiClient.Request, RequestInfo?>()

    private val lock = ReentrantLock()

    override fun addRequest(
            request: IApiClient.Request,
            info: RequestInfo?
    ) {
        lock.withLock {
            // A request may be registered only once while it is pending.
            Assert.assert(!requests.containsKey(request))
            requests[request] = info
        }
    }

    override fun makeRequestInfo(
            trackingValues: TrackingValues
    ): RequestInfo {
        lock.withLock {
            // Copied to a local because the property is a mutable var, which lets the null check
            // smart-cast. Without a component, the returned info carries a null pushInfo.
            val notificationComponent = notificationComponent
            val pushInfo = if (notificationComponent != null) {
                notificationComponent.getPushInfo()
            } else {
                null
            }
            return RequestInfo(
                    pushInfo = pushInfo
            )
        }
    }

    override fun notifyRequestAccepted(
            request: IApiClient.Request
    ) {
        lock.withLock {
            Assert.assertNotNull(requests.containsKey(request))
            val info = requests[request]
            requests.remove(request)
            // Push info is reported only for accepted requests that had stored info, and only when
            // a component is set.
            if (info != null) {
                notificationComponent?.pushInfoAccepted(
                        pushInfo = info.pushInfo
                )
            }
        }
    }

    override fun notifyRequestRejected(
            request: IApiClient.Request
    ) {
        lock.withLock {
            Assert.assertNotNull(requests.containsKey(request))
            val info = requests[request]
            requests.remove(request)
        }
    }

    override fun setRtoasterNotification(
            notificationComponent: IRtoasterNotification
    ) {
        this.notificationComponent = notificationComponent;
    }

}
