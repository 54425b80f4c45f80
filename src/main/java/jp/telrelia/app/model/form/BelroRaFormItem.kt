/*
 * Defines a closed set of review-form fields (sex, reviewer name, comment, recommend level and
 * title), each built from a validation rule and supplying a title resource, a field key and a
 * placeholder. The shared getTitle turns titleResId into a label and appends a colored required
 * marker when the rule is required. The two selection fields put their choices after an optional
 * none item from the companion helper. Comment also builds a live character count from the input
 * length and the rule's maxLength.
 */
package jp.telrelia.app.model.form

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import jp.telrelia.app.R
import kotlin.math.abs

sealed class BelroRaFormItem : FormItemInterface {

    /**
     * Each subclass returns exactly one of these keys from fieldKey, and no two subclasses share a
     * key.
     */
    object FieldKey {
        const val TITLE = "title"
        const val RECOMMEND_LEVEL = "recommend_level"
        const val COMMENT = "comment"
        const val REVIEWER_NAME = "reviewer_name"
        const val SEX = "sex"
    }

    data class Sex(
        override val validationRule: FormValidationRuleInterface.Selection
    ) : FormItemInterface.Selection, BelroRaFormItem(

    ) {

        @StringRes
        override val titleResId = R.string.filterListOrder

        override fun getPlaceholder(resources: Resources): String {
            return resources.getString(R.string.placeHolderPrefixSelect)
        }

        override val fieldKey: String
            get() = FieldKey.SEX

        /**
         * Any none item comes first, then man with value "1" and woman with value "0"; the label
         * is the first argument of Item and the value the second.
         */
        override fun getSelectionItems(resources: Resources): List<FormItemInterface.Selection.Item> {
            return getListOfSelectionNoneIfNotRequired(resources) +
                listOf(
                    "1" to resources.getString(R.string.sexMan),
                    "0" to resources.getString(R.string.sexWoman)
                ).map { (k, v) -> FormItemInterface.Selection.Item(v, k) }
        }
    }

    data class ReviewerName(
        override val validationRule: FormValidationRuleInterface.Input
    ) : FormItemInterface.TextInputSingleLine, BelroRaFormItem(

    ) {

        @StringRes
        override val titleResId = R.string.myHn
        /**
         * The rule's maxLength is passed as the format argument, so the placeholder can show the
         * length limit.
         */
        override fun getPlaceholder(resources: Resources): String {
            return resources.getString(
                R.string.placeHolderReviewerName,
                validationRule.maxLength
            )
        }

        override val fieldKey: String
            get() = FieldKey.REVIEWER_NAME
    }

    data class Comment(
        override val validationRule: FormValidationRuleInterface.Input
    ) : FormItemInterface.TextInputMultiLine,
        BelroRaFormItem(

        ) {

        @StringRes
        override val titleResId = R.string.reviewOther

        override fun getPlaceholder(resources: Resources): String {
            return resources.getString(
                R.string.placeHolderPrefixInput, validationRule.maxLength
            )
        }

        override fun getCountText(
            inputText: String,
            resources: Resources
        ): SpannedString {
            // Builds the count text from a mutable builder, then freezes it into a SpannedString
            // on return.
            val spannableStringBuilder = SpannableStringBuilder()
            val characterCount = inputText.length
            // Negative when the input exceeds maxLength; for example, maxLength 100 and 120
            // characters give -20.
            val remaining = validationRule.maxLength - characterCount

            spannableStringBuilder.append(
                resources.getString(R.string.inputCharacters, characterCount)
            )
            spannableStringBuilder.append(" ")

            // With -20 the over-max color is used and abs turns the count into 20; with 30
            // characters and a limit of 100, remaining is 70 and the lime color is used.
            val (colorResId, afterStr) = if (remaining < 0) {
                ResourcesCompat.getColor(resources, R.color.colorCountOverMax, null) to
                        resources.getString(R.string.inputCharactersOver, abs(remaining))
            } else {
                ResourcesCompat.getColor(resources, R.color.colorLime, null) to
                        resources.getString(R.string.inputCharactersRemaining, remaining)
            }

            // Only the remaining or over text is colored; the character count and the space before
            // it keep the default color.
            spannableStringBuilder.inSpans(ForegroundColorSpan(colorResId)) {
                append(afterStr)
            }
            return SpannedString(spannableStringBuilder)
        }

        override val fieldKey: String
            get() = FieldKey.COMMENT
    }

    data class RecommendLevel(
        override val validationRule: FormValidationRuleInterface.Selection
    ) : FormItemInterface.Selection,
        BelroRaFormItem(

        ) {

        @StringRes
        override val titleResId = R.string.review

        override fun getPlaceholder(resources: Resources): String {
            return resources.getString(R.string.placeHolderPrefixSelect)
        }

        override val fieldKey: String
            get() = FieldKey.RECOMMEND_LEVEL

        override fun getSelectionItems(resources: Resources): List<FormItemInterface.Selection.Item> {
            // Each item's value is the length of its label
            return getListOfSelectionNoneIfNotRequired(resources) +
                resources.getStringArray(R.array.reviewPoint).map {
                    FormItemInterface.Selection.Item(it, it.length.toString())
                }
        }
    }

    data class Title(
        override val validationRule: FormValidationRuleInterface.Input
    ) : FormItemInterface.TextInputSingleLine,
        BelroRaFormItem(

        ) {

        @StringRes
        override val titleResId = R.string.reviewTitle
        override fun getPlaceholder(resources: Resources): String {
            return resources.getString(
                R.string.placeHolderPrefixInput,
                validationRule.maxLength
            )
        }

        override val fieldKey: String
            get() = FieldKey.TITLE
    }

    /**
     * Each subclass overrides this with a string resource that getTitle resolves.
     */
    @get:StringRes
    abstract val titleResId: Int

    abstract override val validationRule: FormValidationRuleInterface

    /**
     * For a required field the result is the title, a space, then the required label in the
     * over-max color; an optional field gets the plain title only.
     */
    override fun getTitle(
        resources: Resources
    ) = buildSpannedString {
        append(resources.getString(titleResId))
        if (validationRule.required) {
            append(" ")
            inSpans(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.colorCountOverMax, null))) {
                append(resources.getString(R.string.required))
            }
        }
    }

    companion object {
        // Offers an empty "none" choice only when the selection is optional
        private fun FormItemInterface.Selection.getListOfSelectionNoneIfNotRequired(
            resources: Resources
        ) = listOfNotNull(
            if (!validationRule.required) {
                // The label goes in the first argument and the value in the second, the same order
                // the other selection items use.
                FormItemInterface.Selection.Item(
                    resources.getString(R.string.selectNoneOrSkip),
                    ""
                )
            } else {
                // listOfNotNull drops this null, so a required selection gets no none item and its
                // list starts with the real choices.
                null
            }
        )
    }
}
