/*
 * Entry details made of recipient address, name, postal code and total amount, all required.
 */
package jp.telrelia.app.model.certificate

interface EntryDetails {
    val address: String
    val name: String
    val postalCode: String
    val totalAmount: Long
}
