package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.PushInfo
import jp.co.elviro.rtoaster.core.data.TrackingValues

/**
 * Request manager interface.
 */
interface IRequestManager {

    /**
     * Add request to take observation of response.
     *
     * @param request request to take observation
     * @param requestInfo request information
     */
    fun addRequest(request: IApiClient.Request, requestInfo: RequestInfo?)

    /**
     * Make request information object.
     *
     * @param trackingValues tracking values
     *
     * @return request information object
     */
    fun makeRequestInfo(trackingValues: TrackingValues): RequestInfo

    /**
     * Set rtoaster push notification component.
     *
     * @param notificationComponent IRtoasterNotification implementation
     */
    fun setRtoasterNotification(notificationComponent: IRtoasterNotification)

    /**
     * Notice request has been accepted.
     *
     * @param request request
     */
    fun notifyRequestAccepted(request: IApiClient.Request)

    /**
     * Notice request has been rejected.
     *
     * @param request request
     */
    fun notifyRequestRejected(request: IApiClient.Request)

    /** Request information. */
    data class RequestInfo(val pushInfo: PushInfo?)
}
