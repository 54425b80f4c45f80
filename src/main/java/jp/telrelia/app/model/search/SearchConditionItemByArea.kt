package jp.telrelia.app.model.search

import java.io.Serializable

/**
 * 地域による検索項目
 */
data class SearchConditionItemByArea(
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
        override val children: List<SearchConditionItemByArea>?,
        /**
         * 緯度
         */
        override val lat: Double,
        /**
         * 経度
         */
        override val lng: Double,
        /**
         * 箇所名称を含む詳細地域フラグ
         */
        override val detailFlg: Boolean
) : SearchConditionItemByAreaInterface, Serializable
