package jp.telrelia.app.model.shopdetail

/**
 * shopVisual is nullable, while shopName and shopIntroduction are non-null.
 */
interface ShopDetailInterface {
    val shopName: String
    val shopIntroduction: String?
    val shopVisual: String?
}
