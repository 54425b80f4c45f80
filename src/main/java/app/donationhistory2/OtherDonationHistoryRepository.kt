/*
 * Submits other-donation history posts and loads the posting rule through a
 * DonationHistoryPostingApi that Retrofit builds once per repository. Both submit calls use the
 * same manualHistoryDonation endpoint and differ only in the leading integer and the field map.
 * Each passes its Completable through mapOnApiDetailError with ErrorTransformer(1).
 */
package app.donationhistory2

import retrofit2.Retrofit
import app.functions.ErrorTransformer
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingApi
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.error.mapOnApiDetailError
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import jp.telrelia.app.model.form.FormItemInterface.Companion.toFieldMap
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

class OtherDonationHistoryRepository(serviceLocator: Retrofit) : donationhistory.DonationHistoryPostingRepository {
  private val api = serviceLocator.create(DonationHistoryPostingApi::class.java)
  /**
   * The id may be null here, and toFieldMap flattens the form map, keyed by posting form items,
   * before it is sent.
   */
  override fun submitManualHistory(id: Long?, formValues: Map<OtherDonationHistoryPostingFormItem, String>): Completable{
    return formValues.toFieldMap().let {
      api.manualHistoryDonation(1, id, it).mapOnApiDetailError(ErrorTransformer(1))
    }
  }

  /**
   * Unlike submitManualHistory, this requires an id, and it still converts an empty map, so the
   * request carries no form fields.
   */
  override fun submitEmptyHistory(id: Long): Completable = api.manualHistoryDonation(2, id, emptyMap<OtherDonationHistoryPostingFormItem, String>().toFieldMap()).mapOnApiDetailError(ErrorTransformer(1))

  /**
   * Maps to the result detail as ResponseMapper(0) does. A
   * missing result fails the Single with ApiUnknownError.
   */
  override fun getOtherDonationHistoryRule(): Single<OtherDonationHistoryRuleResponseInterface> = api.getOtherDonationHistoryRule().map { it.result?.detail ?: throw ApiUnknownError("no result") }

}
