/*
 * Applies one of two store updates chosen by the action code fixed at construction: action 0 puts
 * one entry into the product list titles map, and any other code resets the donation history
 * paging.
 */
package app.events

import app.donationhistory.DonationHistoryRequest
import app.mapper.set
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging

class DonationHistoryHandler2(val viewModel: AppStore, val action:Int) : (Any?) -> Unit {
    override fun invoke(input: Any?): Unit {
        when(action){
            0->{
                val item=input as Map.Entry<Any?, Any?>
                viewModel.productListTitles().also { r0->
                    (r0.value as com.gojuno.koptional.Optional<Map<Any?, Any?>>).toNullable()?.also {
                        val mx= it.toMutableMap()
                        mx[item.key]= item.value
                        r0.accept(mx)
                    }
                }
            }
            else->{
                input as DonationHistoryRequest.Cleared
                viewModel.donationHistoryPaging().also {
                    it.set(TelreliaDonationHistoryListPaging())
                }
            }
        }
        return Unit
    }
}
