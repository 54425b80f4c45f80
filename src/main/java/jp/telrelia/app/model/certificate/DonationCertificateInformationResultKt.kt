/*
 * Tells whether a certificate result supports apply mode by checking whether it implements the
 * beforehand or the past interface. The top-level function only delegates to the extension, giving
 * callers a form that takes the result as an argument.
 */
@file:JvmName("DonationCertificateInformationResultKt")

package jp.telrelia.app.model.certificate

fun DonationCertificateInformationResult.isDonationCertificateApplyModeAvailable(): Boolean {
    return this is DonationCertificateInfoBeforeHandInterface ||
        this is DonationCertificateInfoPastInterface
}

/** The same check, called with the result as its argument. */
@JvmName("isDonationCertificateApplyModeAvailableOf")
fun isDonationCertificateApplyModeAvailable(result: DonationCertificateInformationResult): Boolean =
    result.isDonationCertificateApplyModeAvailable()
