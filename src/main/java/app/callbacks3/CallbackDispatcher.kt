/*
 * Routes one-argument callbacks by an integer kind. The constructor fixes the kind and a target
 * object, and invoke casts the target and the argument to the types that kind expects before
 * acting. Each branch pushes the argument into a relay, emitter or dispatcher held by the target,
 * runs a fragment or activity transition, or computes and returns a value. A target or argument of
 * the wrong type for its kind fails with ClassCastException, so whoever creates the dispatcher
 * must pair them correctly. Every kind other than 0 to 13 and DISPATCH_ACTION takes the final
 * branch.
 */
package app.callbacks3

import android.widget.EditText
import actions.OneStopModeLoader
import app.flux2.Action as BelroRaAction
import app.error.NinshoError.AgentFailure
import app.apiresult.ResultEvent
import app.util.CookieUtils
import app.dialog.DialogUtils
import donation.ui.DonationHistoryItem.TelreliaDonationHistoryItem as TelreliaItem
import app.events.AppStore
import logging.Logger as Logger2
import app.messaging.AppCookieManager
import app.onestop.apply.OneStopApplyViewModel
import app.onestop.cardscan.CardScanFragment
import app.onestop.confirm.ConfirmFragment
import app.onestop.error.OneStopErrorType
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import app.onestop3.OneStopInputFragment
import onestop.OneStopLoadingFragment
import app.passwordreset.EldeZaFragment
import app.result.Result
import app.review.ReviewDeleteResult
import io.reactivex.SingleEmitter
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.registration.RegistrationActivity

@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        // On a recommendation failure this logs the exception and still completes the emitter
        // successfully with an empty list, so subscribers get no recommendations instead of an
        // error.
        0 -> {
            val e = o as Exception
            Logger2.log("Rtoaster.trackRecommend failed: $e")
            (target as SingleEmitter<Any?>).onSuccess(emptyList<RtoasterRecommendResponse>())
        }
        // Returns the field's current text, or an empty string when the text is null.
        1 -> ((target as EditText).text?.toString() ?: "") as String
        2 -> {
            o as Boolean
            (target as LoginActivity).supportFragmentManager.beginTransaction().apply {
                // Adding to the back stack lets Back return to the fragment being replaced.
                addToBackStack(null)
                replace(R.id.fragmentContainer, EldeZaFragment())
                commit()
            }
            Unit
        }
        // Returns true when the item's order id is in the given set.
        3 -> (o as Set<Any?>).contains((target as TelreliaItem).donationHistory.orderId)
        4 -> ResultEvent(o as Result<*, *>, target as List<*>)
        // Returns true when the item count is 0 or has no value yet; any other count gives false.
        5 -> {
            ((target as ManageFragment).itemCount.value as Int?)?.let { it == 0 } ?: true
        }
        6 -> {
            val dispatcher = (target as OneStopModeLoader).dispatcher
            dispatcher.dispatch(o as BelroRaAction)
            Unit
        }
        7 -> {
            val s = o as String
            target as AppCookieManager
            val cookieManager = target.cookieManager
            // Builds a name=value pair from the refresh token cookie name and the argument, e.g.
            // name "a" and value "b" give "a=b".
            val cookie = "${target.refreshTokenCookieName}=$s"
            val baseUrl = target.baseUrl
            CookieUtils.setCookie(cookieManager, baseUrl, cookie)
            // Flushing writes the cookie out right away; the flush result is this branch's return
            // value.
            cookieManager.flush()
        }
        8 -> {
            // Readiness is set to false first, and then the failure goes to the cancel relay.
            val failure = o as AgentFailure
            (target as NinshoViewModel).readyRelay.accept(false)
            target.cancelRelay.accept(failure)
        }
        9 -> {
            o as Unit
            // If the hosting activity is not a LoadingState, the safe cast yields null and the
            // confirm screen is not shown.
            val confirmFragment = ConfirmFragment()
            ((target as CardScanFragment).activity as? LoadingState)?.showScreen(confirmFragment)
            Unit
        }
        10 -> {
            val saveResult = o as SaveOneStopRequestResultInterface
            val processStatus = saveResult.processStatus
            val succeeded = processStatus == "00"
            val viewModel = target as OneStopApplyViewModel
            // Error navigation needs a status that is non-null and not "00"; a null status and
            // "00" both publish the save result instead.
            if (!succeeded && processStatus != null) {
                val navigationEvents = viewModel.navigationEventRelay
                val status = saveResult.processStatus!!
                // Picks the first error group whose codes contain the status
                val errorType: OneStopErrorType = if (OneStopErrorType.ErrorGroup10And14.codes.contains(status)) {
                    OneStopErrorType.ErrorGroup10And14
                } else if (OneStopErrorType.ErrorGroup11.codes.contains(status)) {
                    OneStopErrorType.ErrorGroup11
                } else if (OneStopErrorType.ErrorGroup19.codes.contains(status)) {
                    OneStopErrorType.ErrorGroup19
                } else OneStopErrorType.ErrorGroupAeAw
                navigationEvents.accept(errorType)
            } else {
                viewModel.saveResultRelay.accept(saveResult)
            }
            // Loading is turned off on both paths, after the error or the result has been
            // published.
            viewModel.loadingRelay.accept(false) as Unit
        }
        11 -> {
            o as Unit
            // As with the confirm screen, nothing is shown when the activity is not a
            // LoadingState.
            val inputFragment = OneStopInputFragment()
            ((target as OneStopLoadingFragment).activity as? LoadingState)?.showScreen(inputFragment)
            Unit
        }
        12 -> {
            // Only the result field of the delete response is forwarded to the store.
            val deleteResult = o as ReviewDeleteResult
            (target as AppStore).reviewDeleteResult.accept(deleteResult.result)
        }
        13 -> {
            o as Unit
            (target as DonationHistoryOtherDetailActivity).run {
                // Result code 2 is set before finish so that the caller receives it when this
                // activity closes.
                setResult(2)
                finish()
            }
        }
        // Dispatches the action to the action relay that target is.
        DISPATCH_ACTION -> (target as app.flux3.ActionRelay).dispatch(o as app.flux2.Action)
        else -> {
            // Every kind without its own branch lands here, and the argument must be a non-null
            // ApiException, because e!! throws on null.
            val e = o as ApiException?
            val activity = target as RegistrationActivity
            // The progress indicator is hidden before the error dialog is shown.
            activity.progressHud.dismiss()
            DialogUtils.showApiError(e!!, activity.supportFragmentManager)
            Unit
        }
    }

    companion object {
        /** The kind whose target is an ActionRelay and whose argument an action to dispatch. */
        const val DISPATCH_ACTION = 100
    }
}
