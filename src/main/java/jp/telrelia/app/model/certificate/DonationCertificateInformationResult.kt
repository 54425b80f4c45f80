/*
 * Common type for certificate results, whose tax-return deadline may be absent.
 */
package jp.telrelia.app.model.certificate

import org.threeten.bp.LocalDate

interface DonationCertificateInformationResult {
    val taxReturnDeadLineData: LocalDate?
}
