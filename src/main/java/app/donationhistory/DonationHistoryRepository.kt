package app.donationhistory

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import donationhistory.DonationHistoryListRepository
import donationhistory.DonationHistoryPostingRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface

/**
 * Action creator of the donations made elsewhere: its requests run through [api], and their
 * results are dispatched as actions on [dispatcher]; [clear] cancels what is still under way.
 */
class DonationHistoryRepository(
    listRepository: DonationHistoryListRepository,
    postingRepository: DonationHistoryPostingRepository,
    val dispatcher: ActionRelay,
    year: () -> String = { org.threeten.bp.LocalDate.now().year.toString() }
) : BaseActionCreator() {

    /** The calls made for the list of donations made elsewhere. */
    class Api(
        private val listRepository: DonationHistoryListRepository,
        private val postingRepository: DonationHistoryPostingRepository,
        private val year: () -> String
    ) {
        /** One page of the list (null: the first) of the year on show; the token is the signed-in user's, which the session sends. */
        fun fetchList(page: Int?, @Suppress("UNUSED_PARAMETER") token: String): Single<app.result.Result<OtherDonationHistoryListResponseInterface, ApiException>> =
            listRepository.getOtherDonationHistory(page, year()).mapToApiResult()

        /** The rules of the form for recording a donation made elsewhere. */
        fun fetchForm(): Single<app.result.Result<OtherDonationHistoryRuleResponseInterface, ApiException>> =
            postingRepository.getOtherDonationHistoryRule().mapToApiResult()

        /** Records a donation made elsewhere (orderId null) or saves the edit of one. */
        fun saveDonationHistory(orderId: Long?, formValues: Map<jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem, String>): Completable =
            postingRepository.submitManualHistory(orderId, formValues)

        /** Deletes one donation made elsewhere. */
        fun deleteOrder(orderId: Long): Completable = postingRepository.submitEmptyHistory(orderId)
    }

    val api = Api(listRepository, postingRepository, year)

    /** Takes each saving's (order id, result) and dispatches it as the posting's result. */
    val saveResults = io.reactivex.functions.Consumer<Pair<Long?, app.result.Result<Unit, ApiException>>> { (orderId, result) ->
        dispatcher.dispatch(app.donationhistory.DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult(result, orderId))
    }

    /** The dispatcher, under the name the deletion uses. */
    val actionRelay: ActionRelay get() = dispatcher

    /** The list request under way, so that a newer one can cancel it. */
    var fetchDisposable: Disposable? = null
}
