/*
 * Describes a rule response that pairs a descriptions object with a rules object.
 */
package jp.telrelia.app.model.donationhistory

interface OtherDonationHistoryRuleResponseInterface {
    val descriptions: OtherDonationHistoryRuleDescriptionInterface

    val rules: OtherDonationHistoryRuleItemsInterface
}
