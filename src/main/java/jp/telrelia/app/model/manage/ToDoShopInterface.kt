/*
 * A shop's orders, with one-stop delivery fields that may each be null.
 */
package jp.telrelia.app.model.manage

interface ToDoShopInterface {
    val shopName: String
    val oneStopDelivDestination: String?
    val oneStopDelivZipcode: String?
    val oneStopDelivAddress: String?
    val orders: List<ToDoShopOrderInterface>
}
