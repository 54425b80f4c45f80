package jp.telrelia.app.model.search.result

interface ProductSearchOtherListInterface {
    val kind: OtherItemKind?
    /**
     * rowNo, title, kind and otherList may be null.
     */
    val rowNo: Int?
    val title: String?
    val otherList: List<ProductSearchOtherListItemInterface>?
}
