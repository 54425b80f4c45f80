/*
 * Entry condition keyed by issue id, whose prior shipping month, request date and shipping date
 * may each be null.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

interface EntryConditionInterface {
    val issueId: Long
    val priorShippingDate: YearMonth?
    val requestDate: LocalDate?
    val shippingDate: LocalDate?
    val isShippingCompleted: Boolean
}
