/*
 * Declares an order's two name fields, prefecture, two address lines and receipt number.
 */
package jp.telrelia.app.model.onestop

interface OneStopOrderListDonationPersonalInfo {
    val orderName01 : String
    val orderName02 : String
    val orderPref: String
    val orderAddr01: String
    val orderAddr02 : String
    val orderReceiptNumber : Long
}
