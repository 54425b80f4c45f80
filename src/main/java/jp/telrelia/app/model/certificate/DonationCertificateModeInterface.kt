/*
 * Mutable selection state made of a year string and whether certificate mode is selected.
 */
package jp.telrelia.app.model.certificate

interface DonationCertificateModeInterface {
    var year: String
    var isDonationCertificateModeSelected: Boolean
}
