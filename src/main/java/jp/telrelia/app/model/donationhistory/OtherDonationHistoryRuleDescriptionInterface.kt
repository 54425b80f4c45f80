/*
 * Rule description given as a list of text content items.
 */
package jp.telrelia.app.model.donationhistory

interface OtherDonationHistoryRuleDescriptionInterface {
    val contentsList: List<ContentsListItem>

    interface ContentsListItem {
        val contents: String
    }
}
