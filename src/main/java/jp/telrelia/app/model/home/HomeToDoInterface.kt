/*
 * Groups the one-stop, tax return and donation certificate to-do figures, and none of them is
 * nullable.
 */
package jp.telrelia.app.model.home

interface HomeToDoInterface {
    val oneStop: HomeToDoOneStopInterface
    val taxReturn: HomeToDoTaxReturnInterface
    val donationCertificate: HomeToDoDonationCertificateInterface
}
