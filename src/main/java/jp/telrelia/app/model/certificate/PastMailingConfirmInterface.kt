/*
 * Groups donation items, entry details and shipping info for confirming a past mailing.
 */
package jp.telrelia.app.model.certificate

interface PastMailingConfirmInterface {
    val donationInformationItem: List<DonationInformationItem>
    val entryDetail: EntryDetails
    val shippingInfo: ShippingInfoItem
}
