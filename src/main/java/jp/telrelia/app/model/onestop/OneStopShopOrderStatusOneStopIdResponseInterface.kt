/*
 * Declares five string fields of a one-stop ID status response, none parsed into richer types
 * here.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface OneStopShopOrderStatusOneStopIdResponseInterface : Serializable {
    val kifuBango: String
    val uktkBango: String
    val kaisu: String
    val onestopIdResult: String
    val teshutuDatetime: String
}
