/*
 * Defines the four fields of a form for posting another donation record: payment amount, payment
 * date, message and note. Each case supplies its fieldKey constant, a title resource id, a
 * placeholder, and the narrowed rule passed in at construction. The shared getTitle appends a
 * colored required marker when the item's rule is required. PaymentAmount and PaymentDate replace
 * it with a plain title string, so only Message and Note can show the marker.
 */
package jp.telrelia.app.model.form

import androidx.core.content.res.ResourcesCompat as ColorCompat
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import jp.telrelia.app.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter as DateFormats

sealed class OtherDonationHistoryPostingFormItem : FormItemInterface {
    data class PaymentAmount(override val validationRule: FormValidationRuleInterface.Input) :
        FormItemInterface.TextInputSingleLine, OtherDonationHistoryPostingFormItem() {
        override val fieldKey: String get() = FieldKey.PAYMENT_AMOUNT
        /**
         * Overrides the shared getTitle, so this title never carries the required marker, even
         * when the rule is required.
         */
        override fun getTitle(resources: Resources) = resources.getString(getTitleResId())
        override fun getPlaceholder(resources: Resources) = ""
        @StringRes
        override fun getTitleResId() = R.string.other_donation_history_posting_item_title_payment_amount
    }

    data class PaymentDate(
        override val validationRule: FormValidationRuleInterface.Selection,
        val availableYear: Int,
    ) : FormItemInterface.DateSelection, OtherDonationHistoryPostingFormItem() {
        override val fieldKey: String get() = FieldKey.PAYMENT_DATE
        override fun getTitle(resources: Resources) = resources.getString(getTitleResId())
        override fun getPlaceholder(resources: Resources) = resources.getString(R.string.select)
        override val minDate = LocalDate.of(availableYear, 1, 1)
        /**
         * One day before the next year's first day is December 31, so the selectable range is
         * exactly the single year availableYear, leap years included.
         */
        override val maxDate = LocalDate.of(availableYear + 1, 1, 1).minusDays(1)
        /**
         * yyyy is year-of-era, and MM and dd are zero-padded two-digit fields separated by
         * slashes.
         */
        override val formatter = DateFormats.ofPattern(DATE_FORMATTER_PATTERN)

        @StringRes
        override fun getTitleResId() = R.string.other_donation_history_posting_item_title_payment_date

        companion object {
            const val DATE_FORMATTER_PATTERN = "yyyy/MM/dd"
        }
    }

    data class Message(override val validationRule: FormValidationRuleInterface.Input) :
        FormItemInterface.TextInputSingleLine, OtherDonationHistoryPostingFormItem() {
        override val fieldKey: String get() = FieldKey.MESSAGE

        override fun getPlaceholder(resources: Resources) =
            resources.getString(R.string.other_donation_history_posting_item_placeholder_message)

        @StringRes
        override fun getTitleResId() = R.string.other_donation_history_posting_item_title_message
    }

    data class Note(override val validationRule: FormValidationRuleInterface.Input) :
        FormItemInterface.TextInputMultiLine, OtherDonationHistoryPostingFormItem() {
        override val fieldKey: String get() = FieldKey.NOTE

        override fun getPlaceholder(resources: Resources) =
            resources.getString(R.string.other_donation_history_posting_item_placeholder_note, validationRule.maxLength)

        override fun getCountText(inputText: String, resources: Resources) = ""

        @StringRes
        override fun getTitleResId() = R.string.other_donation_history_posting_item_title_note
    }

    /**
     * These strings become map keys in toFieldMap, so they must stay distinct, or one field's
     * value would overwrite another's.
     */
    object FieldKey {
        const val PAYMENT_AMOUNT = "payment_amount"
        const val PAYMENT_DATE = "payment_date"
        const val MESSAGE = "message"
        const val NOTE = "note"
    }

    override fun getTitle(resources: Resources): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder().apply {
            append(resources.getString(getTitleResId()))
            // Only required items get the marker: a space followed by the required text, colored
            // from a color resource.
            if (validationRule.required) {
                append(" ")
                // Passing null as the theme resolves the color without any theme attributes.
                val color = ColorCompat.getColor(
                    resources,
                    R.color.text_color_required,
                    null
                )
                val spannableColor = ForegroundColorSpan(color)
                // The start is taken after the space is appended, so the span colors only the
                // marker text, not the space or the title.
                val start = length
                append(resources.getString(R.string.required))
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start is colored, but text added
                // after the end is not.
                setSpan(spannableColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // The builder is copied into an immutable SpannedString, so callers get a fixed value that
        // still keeps the color span.
        return SpannedString(spannableStringBuilder)
    }

    /**
     * Each case returns its title string id, which both the shared getTitle and the plain
     * overrides read.
     */
    @StringRes
    abstract fun getTitleResId(): Int
}
