/*
 * Read-only shape of beforehand certificate information: apply state, cancel flag, a required
 * prior-entry deadline, and optional entry condition and shipping info.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate

interface DonationCertificateInfoBeforeHandInterface {
    val addressBaseDate: String
    val applyCategory: CertificateInformationCategory
    val applyStatus: CertificateInformationStatus
    val cancelable: Boolean
    val condition: EntryConditionInterface?
    val priorEntryDeadline: LocalDate
    val priorEntryShippingSeason: String
    val shippingInfo: ShippingInfoInterface?
}
