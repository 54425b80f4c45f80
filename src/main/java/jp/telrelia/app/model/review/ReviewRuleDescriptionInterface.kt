/*
 * Describes the review rules text as a heading, rule entries and an optional link given as href
 * plus display text.
 */
package jp.telrelia.app.model.review

interface ReviewRuleDescriptionInterface {
    /**
     * タイトル
     */
    val contentsTitle: String
    /**
     * ルールリスト
     */
    val contentsList: List<ContentsListItem>

    interface ContentsListItem {
        val contents: String
    }

    val anchorData: AnchorData?

    interface AnchorData {
        val href: String
        val text: String
    }
}
