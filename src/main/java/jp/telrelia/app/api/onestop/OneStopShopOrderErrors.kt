/*
 * Error type for the one-stop order status API, passing an optional message into the status-code
 * error hierarchy.
 */
package jp.telrelia.app.api.onestop

import jp.telrelia.app.api.error.ApiStatusCodeError

/**
 * ワンストップ申請ステータス APIのエラー
 */
data class OneStopShopOrderErrors(override val message: String?) : ApiStatusCodeError.OneStopShopOrderStatusError(message) {
    companion object {
        // メッセージをセットしたエラーを生成
        fun build(message: String?): OneStopShopOrderErrors {
            return OneStopShopOrderErrors(message = message)
        }
    }
}
