/*
 * Exposes a single eNinshoResult, and the interface extends java.io.Serializable.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface OneStopShopOrderStatusResponseInterface : Serializable {
    val eNinshoResult: ENinshoResultInterface
}
