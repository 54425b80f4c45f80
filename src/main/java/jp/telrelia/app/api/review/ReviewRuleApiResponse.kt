/*
 * Models the review rule API response, with Moshi @Json names mapping the snake_case JSON keys to
 * these properties. The envelope holds a status, an optional error and an optional result whose
 * payload is Detail. Detail pairs description text (a title, a list of content strings and an
 * optional link with href and text) with validation rules for five review form fields. The
 * free-text fields (reviewer name, title, comment) use RuleForInput, which carries required and a
 * maximum length, while sex and recommendation level use RuleForSelection, which carries only
 * required. Each class implements a model interface, which exposes the parsed values.
 */
package jp.telrelia.app.api.review

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.form.FormValidationRuleInterface
import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface
import jp.telrelia.app.model.review.ReviewRuleItemsInterface
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

/**
 * レビュールールAPIレスポンス
 */
data class ReviewRuleApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ReviewRuleApiResponse.Detail> {
    /**
     * レビュールールの詳細情報
     */
    data class Detail(
        @Json(name = "descriptions")
        override val descriptions: Descriptions,
        @Json(name = "rules")
        override val rules: Rules
    ) : ReviewRuleResponseInterface

    /**
     * レビュールールの説明
     */
    data class Descriptions(
        @Json(name = "contents_title")
        override val contentsTitle: String,
        @Json(name = "contents_list")
        override val contentsList: List<DescriptionsContentsListItem>,
        @Json(name = "anchor_data")
        override val anchorData: AnchorData?
    ): ReviewRuleDescriptionInterface

    /**
     * レビュールールの内容リスト
     */
    data class DescriptionsContentsListItem(
        @Json(name = "contents")
        override val contents: String
    ): ReviewRuleDescriptionInterface.ContentsListItem

    /**
     * アンカーデータ
     */
    data class AnchorData(
        @Json(name = "href")
        override val href: String,
        @Json(name = "text")
        override val text: String
    ): ReviewRuleDescriptionInterface.AnchorData

    /**
     * レビュールールのアイテム
     */
    data class Rules(
        @Json(name = "reviewer_name")
        override val reviewerName: RuleForInput,
        @Json(name = "sex")
        override val sex: RuleForSelection,
        @Json(name = "recommend_level")
        override val recommendLevel: RuleForSelection,
        @Json(name = "title")
        override val title: RuleForInput,
        @Json(name = "comment")
        override val comment: RuleForInput
    ): ReviewRuleItemsInterface

    /**
     * 入力フォームのバリデーションルール
     */
    data class RuleForInput(
        @Json(name = "required")
        override val required: Boolean,
        @Json(name = "maxlength")
        override val maxLength: Int
    ): FormValidationRuleInterface.Input {
        override var numeric: Boolean? = null
            private set
    }

    /**
     * 選択フォームバリデーションルール
     */
    data class RuleForSelection(
        @Json(name = "required")
        override val required: Boolean
    ): FormValidationRuleInterface.Selection
}
