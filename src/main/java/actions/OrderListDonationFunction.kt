/*
 * Singleton function that wraps a donation personal-info list, unchanged, in a
 * SetOrderListDonationPersonalInfoList action, so it can serve wherever a list-to-action mapper is
 * expected.
 */
package actions

import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfoList

object OrderListDonationFunction : (OneStopOrderListDonationPersonalInfoList) -> OneStopAction.SetOrderListDonationPersonalInfoList {
    @Override
    override fun invoke(list: OneStopOrderListDonationPersonalInfoList): OneStopAction.SetOrderListDonationPersonalInfoList {
        return OneStopAction.SetOrderListDonationPersonalInfoList(list)
    }
}
