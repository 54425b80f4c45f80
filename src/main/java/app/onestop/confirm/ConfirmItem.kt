/*
 * Defines the closed set of row kinds on the confirmation screen; ConfirmAdapter picks one layout
 * for each kind. DonationInformation copies name, prefecture, address and receipt-number fields
 * from its personal info into public JVM fields when it is constructed. NextButton carries the
 * shared agreement LiveData.
 */
package app.onestop.confirm

import androidx.lifecycle.MutableLiveData
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfo
import jp.telrelia.app.model.onestop.OneStopRequestingInput

sealed class ConfirmItem {
    data class MyNumberInformation(val oneStopMyNumberCardIdentity: OneStopMyNumberCardIdentity) : ConfirmItem()
    data class InputInformation(val oneStopRequestingInput: OneStopRequestingInput) : ConfirmItem()
    data class DonationInformation(
        @JvmField // fields for the row's binding (SummaryDetailBinding, Java), as those below
        val title: String,
        val personalInfo: OneStopOrderListDonationPersonalInfo,
    ) : ConfirmItem() {
        /**
         * Copied once at construction, as are the fields below.
         */
        @JvmField
        val receiptNumber = personalInfo.orderReceiptNumber

        /**
         * The nullable types let missing name or address parts pass through to the layout.
         */
        @JvmField
        val orderName01: String? =
            personalInfo.orderName01

        @JvmField
        val orderName02: String? =
            personalInfo.orderName02

        @JvmField
        val orderPref: String? =
            personalInfo.orderPref

        @JvmField
        val orderAddr01: String? =
            personalInfo.orderAddr01

        @JvmField
        val orderAddr02: String? =
            personalInfo.orderAddr02
    }

    /**
     * A single shared instance, since the title row carries no data.
     */
    object TitleItem : ConfirmItem()

    data class NextButton(val checkBoxIsChecked: MutableLiveData<Boolean>) : ConfirmItem()
}
