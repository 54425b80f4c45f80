/*
 * Gives the validation rule for each review form field. Free-text fields use Input rules, while
 * sex and recommendation level use Selection rules.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.model.form.FormValidationRuleInterface

interface ReviewRuleItemsInterface {
    /**
     * 会員名
     */
    val reviewerName: FormValidationRuleInterface.Input

    /**
     * 性別id
     */
    val sex: FormValidationRuleInterface.Selection

    /**
     * おすすめ度
     */
    val recommendLevel: FormValidationRuleInterface.Selection

    /**
     * レビュー表題
     */
    val title: FormValidationRuleInterface.Input

    /**
     * レビュー本文
     */
    val comment: FormValidationRuleInterface.Input
}
