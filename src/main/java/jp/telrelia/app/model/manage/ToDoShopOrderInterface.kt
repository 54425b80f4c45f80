package jp.telrelia.app.model.manage

import org.threeten.bp.LocalDate

/**
 * depositDate is a LocalDate, so it carries no time or zone.
 */
interface ToDoShopOrderInterface {
    val orderId: String
    val depositDate: LocalDate?
    val productName: String
    val paymentTotal: Long
    val mainListImage: String?
}
