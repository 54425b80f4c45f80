/*
 * Exposes the order price total and a deduction limit that may be null.
 */
package jp.telrelia.app.model.home

interface HomeDeductionInterface {
    val orderPriceTotal: Long
    val deductionLimit: Long?
}
