package jp.telrelia.app.model.onestop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * duplicationFlg stays a raw Int here, so OneStopRecoveryFlg codes are not enforced.
 */
@Serializable
data class OneStopRecovery(
    @SerialName("order_id")
    val orderId: String,
    @SerialName("e_ninsho_number")
    val eNinshoNumber: String,
    @SerialName("duplication_flg")
    val duplicationFlg: Int
)
