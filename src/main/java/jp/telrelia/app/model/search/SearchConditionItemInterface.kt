package jp.telrelia.app.model.search

/**
 * Node of a filter tree; children is nullable, so callers must check it.
 */
interface SearchConditionItemInterface {
    /**
     * 計数
     */
    val count: Long

    /**
     * 項目ID
     */
    val conditionID: String

    /**
     * 都道府県名 又は カテゴリ名
     */
    val name: String?

    /**
     * 子項目
     */
    val children: List<SearchConditionItemInterface>?
}
