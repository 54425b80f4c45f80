package donationhistory

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

/** Donations made elsewhere: the form's rules, recording or editing one, deleting one. */
interface DonationHistoryPostingRepository {
    fun submitManualHistory(id: Long?, formValues: Map<OtherDonationHistoryPostingFormItem, String>): Completable
    fun submitEmptyHistory(id: Long): Completable
    fun getOtherDonationHistoryRule(): Single<OtherDonationHistoryRuleResponseInterface>
}
