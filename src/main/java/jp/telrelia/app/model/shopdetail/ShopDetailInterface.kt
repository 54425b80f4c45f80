package jp.telrelia.app.model.shopdetail

/**
 * shopVisual and shopIntroduction are nullable, while shopName is non-null.
 */
interface ShopDetailInterface {
    val shopName: String
    val shopIntroduction: String?
    val shopVisual: String?
}
