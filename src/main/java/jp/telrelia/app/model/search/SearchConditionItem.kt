package jp.telrelia.app.model.search

import java.io.Serializable

/**
 * 都道府県とカテゴリの絞り込み項目
 */
data class SearchConditionItem(
        /**
         * 項目ID
         */
        override val conditionID: String,
        /**
         * 都道府県名 又は カテゴリ名
         */
        override val name: String?,
        /**
         * 計数
         */
        override val count: Long,
        /**
         * 子項目
         */
        override val children: List<SearchConditionItem>?
) : SearchConditionItemInterface, Serializable
