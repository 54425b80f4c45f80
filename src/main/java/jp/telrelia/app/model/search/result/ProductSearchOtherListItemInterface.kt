/*
 * Describes one entry in a search result's other-items list, where every field, including icon
 * kind and URL, is nullable.
 */
package jp.telrelia.app.model.search.result

interface ProductSearchOtherListItemInterface : SupershipLoggableTipInterface {
    val bannerId: String?
    val categoryId: String?
    val contentTypeId: String?
    val evParam: String?
    val iconKind: OtherItemIconKind?
    val imageUrl: String?
    val s4ItemRank: Long?
    val shopId: String?
    val title: String?
    val url: String?
}
