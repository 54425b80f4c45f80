/*
 * Declares the user identity, opt-in and connection-authorization state behind tracking. The
 * TrackingInfo returned by notifyStartTracking is what a caller later passes to
 * notifyAcceptTracking or to notifyRejectTracking.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.TrackingParameter

interface IUserInfo {
    /**
     * Groups the user ID with the uid and oid values, which may be null, so that one value can
     * carry all three between the start and the end of tracking.
     */
    data class TrackingInfo(val userId: String,
                            val uid: String?,
                            val oid: String?)

    val userId: String
    val defaultUserId: String
    val registeredUserId: String?
    val trackingUserId: String
    val connectionAuthorizationStatus: Rtoaster.ConnectionAuthorizationStatus
    val isTakeoverUserIdEnabled: Boolean
    val isOptedIn: Boolean

    fun setUserId(userId: String, takeover: Boolean = false)
    fun resetUserId()
    fun setOptIn()
    fun setOptOut()

    fun setRtoasterNotification(notificationComponent: IRtoasterNotification)
    fun notifyStartTracking(): TrackingInfo
    fun notifyAcceptTracking(trackingInfo: TrackingInfo, parameter: TrackingParameter)
    fun notifyRejectTracking(trackingInfo: TrackingInfo)
}
