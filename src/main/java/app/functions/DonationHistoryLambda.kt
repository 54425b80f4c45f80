/*
 * Bundles several unrelated callbacks behind one (Any?) -> Any? function and picks the branch by
 * lambdaType. Each branch casts both the argument and this_ to the types it expects, so a
 * lambdaType paired with the wrong argument or owner fails with a ClassCastException at the cast.
 * Every branch except the last acts on a screen or view model and returns Unit. The last branch
 * builds and returns a list of filter rows.
 */
package app.functions

import android.content.Intent
import android.view.View
import app.action.ToDoActionLambda
import app.calendar.listeners.ErrorConsumer
import app.calendar.listeners.UnlistedOrderDialog
import app.callbacks.FilterConditionRow as FilterConditionListItem
import app.data.WithholdingSlipViewModel
import app.dispatch.DispatchLambda
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.filtering2.FilterConditionType
import app.functions.ResponseMapper
import app.functional.SuccessConsumer
import app.mapper.CollectionUtils
import app.mapping.ResponseFunction
import onestop.OneStopViewModel
import com.gojuno.koptional.Optional as Event
import app.repo.auth.ApiResultDispatcher
import app.repo.auth.ResultAction
import app.repository.ToDoRequestOnSubscribe
import app.text.Labels
import app.todo.ToDoState
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.certificate.DonationCertificateInformationResult
import jp.telrelia.app.model.certificate.isDonationCertificateApplyModeAvailable
import jp.telrelia.app.model.customerloyaltyrating.CustomerLoyaltyRatingResult
import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import jp.telrelia.app.ui.main.manage.ManageFragment

@Suppress("ClassName")
class DonationHistoryLambda(
    private val lambdaType: Int,
    private val this_: Any
) : (Any?) -> Any?{


    override fun invoke(p1: Any?): Any {
        return when(lambdaType){
            0 -> {
                // A loyalty rating result only triggers a full reload; its contents are not read.
                p1 as CustomerLoyaltyRatingResult
                this_ as DeductionSummary
                this_.reloadData()
                Unit
            }

            2->{
                val p1 = p1 as Unit
                this_ as UnlistedOrderDialog
                // Restores the saved scroll position; when nothing was saved this is skipped and
                // the list keeps its default position.
                if (this_.savedLayoutState != null) {
                    this_.binding.recyclerView.layoutManager?.onRestoreInstanceState(this_.savedLayoutState)
                }
                Unit
            }

            3->{

                val p1 = p1 as Pair<DonationCertificateInformationResult, ToDoResponseInterface>
                val donationCertificateInformationResult = p1.first
                val toDoResponseInterface = p1.second
                this_ as ManageFragment
                if (this_.binding.uiState == null) {
                    ToDoState.Empty
                }
                this_.binding.uiState = ToDoState.fromTodoList(toDoResponseInterface.todoList)
                this_.binding.isRefreshing = false
                this_.binding.frameLayoutThree.visibility = View.VISIBLE

                if (isDonationCertificateApplyModeAvailable(donationCertificateInformationResult)) {
                    toDoResponseInterface.todoList.isEmpty()
                }

                val todoViewModel = this_.todoViewModel
                val userId = this_.userId
                val actionCreator = todoViewModel.actionCreator
                try {
                    val apiClient = actionCreator.apiClient
                    Single.create(ToDoRequestOnSubscribe(apiClient, userId))
                        .subscribeOn(Schedulers.io())
                        .map(ResponseFunction(3, ResponseMapper(1)))
                        .subscribe(
                            SuccessConsumer(2, DispatchLambda(6, actionCreator)),
                            ErrorConsumer(5, ToDoActionLambda(actionCreator, 0, userId))
                        )
                        .addTo(actionCreator.disposables)
                } catch (e: Exception) {
                }

                // Pull-to-refresh stays enabled only while the certificate result has no tax
                // return deadline data.
                this_.binding.refreshLayout.isEnabled = donationCertificateInformationResult.taxReturnDeadLineData == null


                this_.applyTodoResponse(toDoResponseInterface)
                Unit
            }

            4->{
                val event = p1 as Event<*>
                this_ as WithholdingSlipViewModel
                // Loading ends whatever the event holds; the event itself is not inspected.
                this_.isLoading.accept(false)
                Unit



            }

            5->{
                p1 as OneStopMyNumberNameDivideResponseInterface
                this_ as OneStopViewModel
                // Any name-divide response, whatever its content, pushes one retry emission.
                this_.retrySubject.accept(Unit)
                Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                this_ as DonationHistoryOtherDetailFragment
                // Replaces the adapter's items with the whole list instead of merging them.
                this_.adapter.items = list
                Unit
            }

            7 -> {
                p1 as Unit
                val resultCode = DonationHistoryOtherPostingActivity.RESULT_UPDATED
                val intent = Intent()
                val activity = this_ as DonationHistoryOtherPostingActivity
                val viewModel = activity.viewModel
                val donationHistoryId = viewModel.donationHistoryId
                val formEntries = viewModel.formValues.value?.entries
                // An updated item is built only when both the history id and the form values
                // exist; otherwise the intent carries no extra. A missing or non-numeric amount
                // becomes 0, so "1500" gives 1500 and "abc" gives 0. Missing text fields become
                // empty strings.
                val updatedHistory = if (donationHistoryId != null && formEntries != null) {
                    val paymentAmount = formEntries
                        .firstOrNull { it.key is OtherDonationHistoryPostingFormItem.PaymentAmount }
                        ?.value?.toLongOrNull() ?: 0L
                    val paymentDate = formEntries
                        .firstOrNull { it.key is OtherDonationHistoryPostingFormItem.PaymentDate }
                        ?.value ?: ""
                    val message = formEntries
                        .firstOrNull { it.key is OtherDonationHistoryPostingFormItem.Message }
                        ?.value ?: ""
                    val note = formEntries
                        .firstOrNull { it.key is OtherDonationHistoryPostingFormItem.Note }
                        ?.value ?: ""
                    OtherDonationHistoryPostingViewModel.UpdatedOtherDonationHistoryListItem(
                        donationHistoryId,
                        paymentAmount,
                        paymentDate,
                        message,
                        note
                    )
                } else {
                    null
                }
                if (updatedHistory != null) {
                    intent.putExtra("updated_other_donation_history", updatedHistory)
                }
                // The result is set before finishing so the caller receives this intent together
                // with result code 2.
                activity.setResult(2, intent)
                activity.finishAfterTransition()
                Unit
            }

            else ->{
                val (response) = p1 as Event<DonationHistoryListFilteringConditionResponse?>
                val conditionType = this_ as FilterConditionType

                // The returned list always starts with a no-selection row labelled from the
                // condition's parameter name.
                val noSelectionItems = CollectionUtils.collect(
                    FilterConditionListItem.NoSelectionItem(Labels.of(conditionType.parameterName))
                )

                // Picks the option list that matches the condition type; a null response yields
                // null here.
                val conditionList: List<FilteringConditionItemInterface>? = when (conditionType) {
                    is FilterConditionType.DonateKindCondition -> {
                        response?.donateKindList
                    }
                    is FilterConditionType.DeliveryStatusCondition -> {
                        response?.deliveryStatusList
                    }
                    is FilterConditionType.DeliverNameCondition -> {
                        response?.deliveNameList
                    }
                    is FilterConditionType.ReceiptStatusCondition -> {
                        response?.receiptStatusList
                    }
                }
                // A null list leaves only the no-selection row. For example, three donate kinds
                // give four rows: the no-selection row followed by three condition rows.
                noSelectionItems + (conditionList ?: emptyList()).map { FilterConditionListItem.ConditionItem(it) }
            }
        }
    }

}
