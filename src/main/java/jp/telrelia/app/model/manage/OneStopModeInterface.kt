/*
 * Mutable one-stop and certificate-apply selections for a String year.
 */
package jp.telrelia.app.model.manage

interface OneStopModeInterface {
    var year: String
    var isOneStopModeSelected: Boolean
    var isDonationCertificateApplyModeSelected: Boolean
}
