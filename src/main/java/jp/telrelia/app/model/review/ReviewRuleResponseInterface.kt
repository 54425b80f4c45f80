/*
 * Bundles the review rule description text with the per-field validation rules.
 */
package jp.telrelia.app.model.review

interface ReviewRuleResponseInterface {
    /**
     * レビュールール説明
     */
    val descriptions: ReviewRuleDescriptionInterface

    /**
     * アイテム
     */
    val rules: ReviewRuleItemsInterface
}
