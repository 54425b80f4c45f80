/*
 * Describes a shop's online-application contract and deadline data, with date checks that take the
 * current date from the caller.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable
import org.threeten.bp.LocalDate

interface OneStopOrderListShopInterface : Serializable {
    val shopName : String
    val canOnestopOnlineApply : Boolean
    val onestopOnlineContractFlg : OneStopOnlineContract
    val onestopOnlineContractStartDate : LocalDate?
    val onestopOnlineContractEndDate : LocalDate?
    val onestopOnlineContractEndDateFormatted: String?
    val localGovernmentsCd : String
    val onestopOnlineTargetYear: Int?
    val onestopOnlineApplyEndDateFormatted : String?
    val onestopOnlineApplyEndDate : LocalDate?
    val onestopDelivZipcode: String?
    val onestopDelivAddress: String?
    val onestopDelivDestination: String?
    val onestopOnlineCancelNoticeFlg : OneStopOnlineCancelNotice

    /**
     * Only REQUIRED shows the notice; NONE and NOT_REQUIRED both give false.
     */
    fun shouldShowOnlineContractEndNotice(): Boolean {
        return onestopOnlineCancelNoticeFlg == OneStopOnlineCancelNotice.REQUIRED
    }

    /**
     * 申請期間内か?
     * 申請期間が設定されていなければfalse
     */
    fun isOnlineApplicationNotClosed(currentDate: LocalDate) : Boolean {
        val endDate = onestopOnlineApplyEndDate ?: return false
        // Includes the end date: on that day this returns true, the day after false.
        return endDate.isEqual(currentDate) || endDate.isAfter(currentDate)
    }

    /**
     * 自治体のオンライン契約が開始済みか
     * 契約開始日が設定されていなければfalse
     */
    fun isOnlineContractStarted(currentDate: LocalDate) : Boolean {
        val endDate = onestopOnlineContractStartDate ?: return false
        // endDate here holds the contract start date; the check includes that day, so the start
        // day itself already counts as started.
        return endDate.isEqual(currentDate) || endDate.isBefore(currentDate)
    }
}
