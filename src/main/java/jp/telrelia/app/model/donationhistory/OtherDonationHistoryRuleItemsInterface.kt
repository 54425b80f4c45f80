/*
 * Validation rules for each form field: free input for message, note and payment amount, and a
 * selection for payment date.
 */
package jp.telrelia.app.model.donationhistory

import jp.telrelia.app.model.form.FormValidationRuleInterface

interface OtherDonationHistoryRuleItemsInterface {
    val message: FormValidationRuleInterface.Input
    val note: FormValidationRuleInterface.Input
    val paymentAmount: FormValidationRuleInterface.Input
    val paymentDate: FormValidationRuleInterface.Selection
}
