/*
 * Serializable result holding a use code and an optional list of one-stop application responses.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

interface ENinshoResultInterface : Serializable {
    /**
     * 利用券利用者コード
     */
    val useCode: String

    /**
     * ふるさと納税の申込みをしたワンストップ特例申請の一覧
     */
    val oneStopApplications: List<OneStopShopOrderStatusOneStopIdResponseInterface>?
}
