/*
 * Exposes the donation certificate to-do as a numerator and denominator pair.
 */
package jp.telrelia.app.model.home

interface HomeToDoDonationCertificateInterface {
    val donationCertificateNumer: Long
    val donationCertificateDenom: Long
}
