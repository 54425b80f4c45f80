/*
 * Handles results from loaders, API calls and recommendation requests by kind. It casts the target
 * to the view model, fragment or emitter that the kind expects, and the argument to that kind's
 * result type. Most branches update relays on the target, often clearing a loading flag alongside
 * the data. Branch 0 completes a Single, and branches 2 and 9 return computed values. There is no
 * branch for kind 7, so kind 7 and every other unlisted kind reach the review validation branch.
 */
package app.callbacks3

import android.content.Intent
import app.apiresult.ResultEvent
import app.apiresult.ResultHolder
import app.callbacks6.SearchConditionViewModel
import app.rx.mapping.DonationHistoryViewModel
import app.donation.DonationHistoryFragment
import app.onestop.apply.OneStopApplyViewModel
import app.onestop.cardscan.CardScanFragment
import app.onestop.cardscan.NinshoApplyViewModel
import app.onestop2.NinshoViewModel
import app.result.Result
import review.BelroRaViewModel
import app.teltevo.RefineConditionItem
import app.teltevo.SearchConditionMapper
import app.ui.atokara.SettingsViewModel
import app.mapper.currentValue
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.co.elviro.rtoaster.core.data.RecommendationResult
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.applyDetailErrorMapping
import jp.telrelia.app.api.isSuccess
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.onestop.ninsho.OneStopShomeishoInfoSource
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.ui.notification.NotificationViewModel

@Suppress("UNCHECKED_CAST")
class ResultHandlerDispatcher(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Completes the Single with the mapped list, while CallbackDispatcher kind 0 completes
            // the same kind of emitter with an empty list on failure.
            0 -> {
                // Each recommendation becomes a response holding the element id value, the
                // contents turned into text through a string template, and the session id value;
                // the list keeps the input order.
                val results = (o as RecommendationResult).results.map {
                    RtoasterRecommendResponse(it.elementId.value, "${it.contents}", it.sessionId.value)
                }
                (target as SingleEmitter<Any?>).onSuccess(results)
            }
            1 -> {
                val viewModel = target as SearchConditionViewModel
                // Loading is cleared before the new conditions are published.
                viewModel.loading.accept(false)
                viewModel.publishConditions(((o as List<*>).map { element ->
                    val condition = element as SearchConditionItemInterface
                    // Each condition becomes a group item of type CATEGORY_GROUP with its children
                    // mapped to CATEGORY items; a condition with null children passes null.
                    RefineConditionItem.GroupItem(
                        condition.conditionID,
                        condition.name,
                        condition.count,
                        condition.children?.mapTo(ArrayList()) {
                            SearchConditionMapper.toSecondItem(
                                it,
                                SearchConditionRefineType.CATEGORY
                            )
                        },
                        false,
                        SearchConditionRefineType.CATEGORY_GROUP
                    )
                }), true)
                Unit
            }
            // Returns the current value of the store's flag, which the cast requires to be a
            // non-null Boolean.
            2 -> {
                (((target as DonationHistoryFragment).historyViewModel as DonationHistoryViewModel).appStoreAlias.flag().value) as Boolean
            }
            3 -> {
                val event = o as ResultEvent
                // The success notifier fires only for Result.Success, and it fires before the
                // listener; the listener receives every event, successful or not.
                if (event.result is Result.Success) {
                    (target as ResultHolder).successNotifier.notifySuccess()
                }
                (target as ResultHolder).resultListener.onResult(event)
                Unit
            }
            // This branch only turns loading on.
            4 -> {
                (target as SettingsViewModel).loadingRelay.accept(true)
            }
            5 -> {
                val item = o as NewsPageItem
                (target as NotificationViewModel).run {
                    // Clears every loading and error state before recording the page.
                    started = false
                    isLoadingMore.accept(false)
                    isLoadingC.accept(false)
                    onError.accept(false)
                    val page = currentPage
                    // A current page of 1 here means the first load has finished.
                    if (page == 1) {
                        firstLoad = false
                    }
                    val pagingActive = paging
                    if (pagingActive) {
                        currentPage = 1
                        paging = false
                    }
                    // The next page is one past the last requested page, e.g. lastRequestPage 3
                    // gives currentPage 4; this replaces any value set just above.
                    currentPage = item.lastRequestPage + 1
                    // The raw item is stored before it is emitted to subscribers.
                    rawNewsPageItem = item
                    newsPageSubject.accept(item)
                }
            }
            6 -> {
                // The result's content is not read, so any result disables the relay.
                o as Result<*, *>
                (target as NinshoViewModel).enabledRelay.accept(false)
            }
            8 -> {
                val e = o as ApiException
                (target as OneStopApplyViewModel).run {
                    // The error is published before loading is cleared.
                    apiErrorRelay.accept(e)
                    loadingRelay.accept(false)
                }
            }
            9 -> {
                // Returns whatever applyDetailErrorMapping produces from the mapper function held
                // as the target and the given throwable.
                applyDetailErrorMapping(target as (jp.telrelia.app.api.error.ApiStatusCodeError.ApiDetailError) -> Throwable, o as Throwable)
            }
            else -> {
                val e = o as ReviewRegistrationValidationError
                val viewModel = target as BelroRaViewModel
                // The raw error is published first, whether or not the form errors can be merged.
                viewModel.validationErrors.accept(e)
                val validationErrorMessages = e.validationErrorMessages
                val formErrors = viewModel.formErrors
                val currentErrors = formErrors.value
                // Without an existing error map, nothing is merged or published to formErrors.
                if (currentErrors != null) {
                    // Works on a mutable copy, so the map held by the relay is not changed in
                    // place.
                    val map = (currentErrors as Map<BelroRaFormItem, List<FormValidationError.ApiError>>).toMutableMap()
                    (viewModel.formItems.value as List<BelroRaFormItem>?)?.forEach { item ->
                        val list: List<String>? = when (item) {
                            is BelroRaFormItem.ReviewerName -> validationErrorMessages.reviewerName
                            is BelroRaFormItem.Sex -> validationErrorMessages.sex
                            is BelroRaFormItem.RecommendLevel -> validationErrorMessages.recommendLevel
                            is BelroRaFormItem.Title -> validationErrorMessages.title
                            is BelroRaFormItem.Comment -> validationErrorMessages.comment
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Replaces each form item's entry with its API messages, and a null
                        // message list gives an empty list. Items absent from formItems keep their
                        // old entries, and a form item of any other subtype throws.
                        map[item] = (list ?: emptyList()).map { FormValidationError.ApiError(it) }
                    }
                    // Publishes the merged map as a new value.
                    formErrors.accept(map)
                }
                Unit
            }
        }
    }
}
