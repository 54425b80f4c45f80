/*
 * Defines the row models a list screen is built from, and how rows are compared when the list
 * changes. Each row wraps one or two models. A row counts as the same item only when the other row
 * has the same class and wraps equal models. Contents equality reuses that same check and the
 * change payload is always null, so two rows are never the same item with different contents.
 */
package app.callbacks4

import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleDescriptionInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface
import jp.telrelia.app.util.DiffUtilAvailable

/**
 * Rows implement only isTheSame; the two defaults below derive from it.
 */
interface ScreenItem : DiffUtilAvailable<ScreenItem> {

    override fun getChangePayload(newItem: ScreenItem): Any? = null

    override fun isContentsTheSame(other: ScreenItem): Boolean = isTheSame(other)

    data class DonationRuleItem(val description: OtherDonationHistoryRuleDescriptionInterface) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is DonationRuleItem && description == other.description

        // The text starts with the wrapped model's kind rather than the row class name.
        override fun toString(): String = "OtherDonationHistoryRuleDescription(description=$description)"
    }

    /**
     * Both form items must be equal, so a change to either the date or the amount makes a
     * different row.
     */
    data class DetailInputItem(val paymentDateFormItem: FormItemInterface.DateSelection,
                          val paymentAmountFormItem: FormItemInterface.TextInputSingleLine
    ) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is DetailInputItem &&
                paymentDateFormItem == other.paymentDateFormItem &&
                paymentAmountFormItem == other.paymentAmountFormItem

        override fun toString(): String =
            "OtherDonationHistoryDetailInput(paymentDateFormItem=$paymentDateFormItem, paymentAmountFormItem=$paymentAmountFormItem)"
    }

    /**
     * Matches only another single-line row, even though the multi-line and selection rows also
     * wrap form items.
     */
    data class TextSingleLineItem(val formItem: FormItemInterface.TextInputSingleLine) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is TextSingleLineItem && formItem == other.formItem

        override fun toString(): String = "TextInputSingleLine(formItem=$formItem)"
    }

    data class TextMultiLineItem(val formItem: FormItemInterface.TextInputMultiLine) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is TextMultiLineItem && formItem == other.formItem

        override fun toString(): String = "TextInputMultiLine(formItem=$formItem)"
    }

    data class SelectionItem(val formItem: FormItemInterface.Selection) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is SelectionItem && formItem == other.formItem

        override fun toString(): String = "Selection(formItem=$formItem)"
    }

    data class ReviewProductItem(val product: ReviewOwnProductItemInterface) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is ReviewProductItem && product == other.product

        override fun toString(): String = "ReviewProduct(product=$product)"
    }

    data class ReviewRuleItem(val description: ReviewRuleDescriptionInterface) : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean =
            other is ReviewRuleItem && description == other.description

        override fun toString(): String = "ReviewRuleDescription(description=$description)"
    }

    /**
     * This is a single object, so an empty row matches only another reference to itself. It keeps
     * the default object toString.
     */
    object EmptyItem : ScreenItem {
        override fun isTheSame(other: ScreenItem): Boolean = this == other
    }
}
