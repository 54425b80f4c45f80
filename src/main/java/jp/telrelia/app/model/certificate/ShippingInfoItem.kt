/*
 * Non-null counterpart of ShippingInfoInterface, holding address, name and postal code.
 */
package jp.telrelia.app.model.certificate

interface ShippingInfoItem {
    val address: String
    val name: String
    val postalCode: String
}
