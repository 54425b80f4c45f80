/*
 * Declares shop name, an optional process status and an apply count for a saved request result.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface SaveOneStopRequestResultInterface : Serializable {
    val shopName: String
    val processStatus: String?
    val applyCount: Int
}
