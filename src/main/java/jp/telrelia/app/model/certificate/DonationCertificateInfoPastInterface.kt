/*
 * Read-only past certificate information: apply state, a previous-entry period, a shipping date,
 * and optional entry condition and shipping info.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate

interface DonationCertificateInfoPastInterface {
    val applyCategory: CertificateInformationCategory
    val applyStatus: CertificateInformationStatus
    val condition: EntryConditionInterface?
    val previousEntryDate: PreviousEntryDateInterface
    val shippingDate: LocalDate
    val shippingInfo: ShippingInfoInterface?
}
