/*
 * Pairs each posting form item with the text given for its kind and keeps only the items that have
 * text. The four texts are fixed at construction, and invoke picks one per item by its subtype.
 */
package app.donation.history

import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

class PostingFormItemTextMapper(
    private val paymentDateText: String?,
    private val paymentAmountText: String?,
    private val messageText: String?,
    private val noteText: String?,
) : (List<OtherDonationHistoryPostingFormItem>) -> Map<OtherDonationHistoryPostingFormItem, String?> {
    /**
     * associateWith keeps list order and one entry per distinct item; filterValues then drops
     * nulls. With only paymentAmountText set, [PaymentDate, PaymentAmount] gives
     * {PaymentAmount=text}.
     */
    override fun invoke(formItems: List<OtherDonationHistoryPostingFormItem>) =
        formItems.associateWith {
            when (it) {
                is OtherDonationHistoryPostingFormItem.PaymentDate -> paymentDateText
                is OtherDonationHistoryPostingFormItem.PaymentAmount -> paymentAmountText
                is OtherDonationHistoryPostingFormItem.Message -> messageText
                is OtherDonationHistoryPostingFormItem.Note -> noteText
            }
        }.filterValues { it != null }
}
