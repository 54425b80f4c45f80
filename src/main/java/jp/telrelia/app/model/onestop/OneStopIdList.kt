/*
 * Serializable pair of an SF- prefixed order ID and an application count string.
 */
package jp.telrelia.app.model.onestop

import kotlinx.serialization.Serializable

@Serializable
data class OneStopIdList(val kifuBango: String, val kaisu: String) {
    /**
     * A count of zero becomes an empty string; ("123", 2) gives "SF-123" and "2".
     */
    constructor(orderId: String, onestopApplyCount: Int) :
            this(
                    "${SF_PREFIX}${orderId}",
                    if (onestopApplyCount != 0) onestopApplyCount.toString() else "")

    companion object {
        const val SF_PREFIX = "SF-"
    }
}
