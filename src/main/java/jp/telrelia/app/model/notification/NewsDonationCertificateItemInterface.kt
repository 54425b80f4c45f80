package jp.telrelia.app.model.notification

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * 寄附証明書のお知らせ詳細情報
 */
interface NewsDonationCertificateItemInterface {
    /**
     * 申請ID
     */
    val applyId: String

    /**
     * 申請年度
     */
    val year: String

    /**
     * 予定年月
     */
    val priorShippingDate: YearMonth?

    /**
     * 受付完了日
     */
    val entryDate: LocalDate

    /**
     * 送付完了日
     */
    val shippingDate: LocalDate?

    /**
     * 送付状態
     */
    val isShippingCompleted: Boolean
}
