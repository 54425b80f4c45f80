/*
 * Shipping address, name and postal code, each of which may be null.
 */
package jp.telrelia.app.model.certificate

interface ShippingInfoInterface {
    val address: String?
    val name: String?
    val postalCode: String?
}
