/*
 * Runs one of two follow-ups chosen by caseIndex. Case 0 removes the WebViewFragment passed as
 * extra from a HomeWebViewFragment. Any other case turns an order-status response for an
 * OrderListViewModel into a recovery request: it picks an application date-time, maps eligible
 * applications to recovery entries, watches one status reading and sends the request. Missing ids,
 * a parse failure or no entries end the flow with finish().
 */
package app.home.webview

import androidx.fragment.app.commit
import app.callbacks.MultiCaseErrorHandler
import app.callbacks.MultiCaseHandler
import app.mapper.RxObservables
import app.onestop.orderlist.OrderListViewModel
import app.onestop.recovery.RecoveryResponseMapper
import app.onestop.recovery.RecoveryResultCallback
import app.rx.RxSchedulers
import app.rx.adapters.FunctionConsumerAdapter
import app.rx.consumers.FunctionConsumer
import app.rx.mappers.FunctionMapper
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopRecovery
import jp.telrelia.app.model.onestop.OneStopRecoveryFlg
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface
import jp.telrelia.app.model.onestop.OnestopIdResult
import jp.telrelia.app.ui.webview.WebViewFragment
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException as f_2

class OneStopResultHandler(val owner: Any, val caseIndex: Int, val extra: Any?) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // In this case p1 is ignored and the fragment to remove comes from extra.
            0 -> (owner as HomeWebViewFragment).childFragmentManager.commit {
                remove(extra as WebViewFragment)
            }
            else -> {
                val eNinshoResult = (p1 as OneStopShopOrderStatusResponseInterface).eNinshoResult
                val b = owner as OrderListViewModel
                // Falls back to the current time when the relay is empty or its content has no
                // start time.
                val start = b.appStoreRoot.applicationStartDateTimeRelay().value?.peekContent()?.startDateTime
                    ?: ZonedDateTime.now()
                // Latest non-empty submission time, else the stored application start time
                val decideOneStopReservationDateTime = eNinshoResult.oneStopApplications
                    .map { it.teshutuDatetime }
                    .lastOrNull { it.isNotEmpty() }
                    ?: start.format(OneStopApplicationStartDateTimeInterface.tncFormatter)
                // If the shop order id or the user code is null, the view model is finished and
                // nothing is requested.
                val required = arrayOf<Any?>(b.shopOrderId, b.userCode, decideOneStopReservationDateTime)
                if (required.any { it == null }) {
                    b.finish()
                    return
                }
                required.filterNotNull()
                val shopOrderId = b.shopOrderId!!
                val userCode = b.userCode!!.toLong()
                // The chosen date string is parsed with START_DATE_TIME_FORMATTER. A parse failure
                // is sent to errorRelay as an ApiException and ends the flow.
                val applicationStartDateTime = try {
                    OneStopApplicationStartDateTimeInterface.create(
                        decideOneStopReservationDateTime,
                        OrderListViewModel.START_DATE_TIME_FORMATTER
                    )
                } catch (e: f_2) {
                    b.errorRelay.accept(ApiException.of(e))
                    b.finish()
                    return
                }
                eNinshoResult.oneStopApplications
                    .filter {
                        // Only results in PUTATIVE_DUPLICATED_RESULTS are considered. Among those,
                        // mapNotNull drops any code other than UNREGISTERED or REGISTERED.
                        OnestopIdResult.PUTATIVE_DUPLICATED_RESULTS.contains(it.onestopIdResult)
                    }.mapNotNull {
                        // 0: unregistered, 1: registered
                        val status = when (it.onestopIdResult) {
                            OnestopIdResult.UNREGISTERED.code -> 0
                            OnestopIdResult.REGISTERED.code -> 1
                            else -> return@mapNotNull null
                        }
                        OneStopRecovery(it.kifuBango, it.uktkBango, status)
                    }.let {
                        if (it.isEmpty()) {
                            b.finish()
                        } else {
                            // share() lets the success and error streams below use one
                            // subscription to observeStatus, and take(1) limits it to the first
                            // item.
                            val observable = b.statusRepository.observeStatus().take(1).share()
                            // Successes go both to statusConsumer and to MultiCaseHandler case 8.
                            // Errors go to MultiCaseErrorHandler case 12, wrapped in
                            // FunctionConsumer case 9.
                            RxObservables.successValuesOf(observable)
                                .subscribe(b.statusConsumer)
                                .addTo(b.disposables)
                            RxObservables.successValuesOf(observable)
                                .subscribeBy(onNext = { MultiCaseHandler(8, b)(it) })
                                .addTo(b.disposables)
                            RxObservables.errorsOf(observable)
                                .subscribe(FunctionConsumer(9, MultiCaseErrorHandler(12, b)))
                                .addTo(b.disposables)
                            val code = OneStopRecoveryFlg.RECOVERY.code
                            // In this case extra carries the order list items, and only their
                            // orderId values are sent.
                            val orderIds = extra as ArrayList<OneStopOrderListItemInterface>
                            val orderIdList = orderIds.map { order -> order.orderId }
                            val useCode = eNinshoResult.useCode
                            val repository = b.recoveryRepository
                            // The recovery call is subscribed on through RxSchedulers. Its
                            // response is mapped by RecoveryResponseMapper and passed to a
                            // callback on the repository's resultRelay. This subscription is held
                            // in the repository's disposables, not the view model's.
                            RxSchedulers.subscribeOn(
                                repository.api.requestRecovery(code, shopOrderId, userCode, orderIdList, applicationStartDateTime, useCode, it),
                                "subscribeOn(...)"
                            )
                                .map(FunctionMapper(2, RecoveryResponseMapper))
                                .subscribe(FunctionConsumerAdapter(5, RecoveryResultCallback(0, repository.resultRelay)))
                                .addTo(repository.disposables)
                        }
                    }
            }
        }
    }

}
