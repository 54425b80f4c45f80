/*
 * Tax return to-do figures, of which only the numerator is writable.
 */
package jp.telrelia.app.model.home

interface HomeToDoTaxReturnInterface {
    var taxReturnNumer: Long
    val taxReturnFix: Long
    val taxReturnDenom: Long
}
