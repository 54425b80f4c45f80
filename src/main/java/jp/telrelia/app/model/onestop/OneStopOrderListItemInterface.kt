/*
 * Describes one order row whose application status is derived from an inner status code and the
 * online-apply flag, with helpers for the apply count.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable
import org.threeten.bp.LocalDate

interface OneStopOrderListItemInterface : OneStopOrderListDonationPersonalInfo, Serializable {
    val orderId: Long
    val paymentTotal: Long
    val depositDate: LocalDate
    val onestopOnlineApplyStatus : Int
    val onestopApplyCount : Int
    /**
     * The getter recomputes from onestopStatusInner.code and whether onestopOnlineApplyStatus
     * equals 1; the setter discards its value, so assignment never changes the status.
     */
    var onestopStatus: OneStopApplicationStatus
        get() = OneStopApplicationStatus.valueOf(onestopStatusInner.code, onestopOnlineApplyStatus == 1)
        set(_) {}
    val onestopStatusInner : OneStopApplicationStatusInner
    val onestopApplyDate: LocalDate?
    val productId: Long?
    val productName: String?
    val mainListImage: String?

    /**
     * ワンストップ特例申請したことがあるか
     */
    fun didOnlineApplicationOnce(): Boolean {
        return onestopApplyCount > 0
    }

    /**
     * オンライン申請可能な回数を10回と制限している
     */
    fun reachedToOnlineApplicationCountLimit(): Boolean {
        // Ten or more applications reach the limit; at nine one more is still allowed.
        return onestopApplyCount >= 10
    }

    val isAvailableForBatchOnlineApplication : Boolean
        get() = onestopStatus != OneStopApplicationStatus.NO_APPLICATION
}
