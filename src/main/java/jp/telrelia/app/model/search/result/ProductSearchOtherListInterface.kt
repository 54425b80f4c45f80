package jp.telrelia.app.model.search.result

interface ProductSearchOtherListInterface {
    val kind: OtherItemKind?
    /**
     * rowNo and title may be null. otherList is non-null but can be empty.
     */
    val rowNo: Int?
    val title: String?
    val otherList: List<ProductSearchOtherListItemInterface>?
}
