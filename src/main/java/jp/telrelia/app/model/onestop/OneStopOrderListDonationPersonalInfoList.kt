/*
 * Wraps a list of donation personal-info entries under one property.
 */
package jp.telrelia.app.model.onestop

interface OneStopOrderListDonationPersonalInfoList {
    val oneStopOrderListDonationPersonalInfoList : List<OneStopOrderListDonationPersonalInfo>
}
