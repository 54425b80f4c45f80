/*
 * Declares the closed set of one-stop actions, each a subtype of Action carrying at most one
 * payload. Most payloads are either a plain model value or a Result that pairs an API response
 * interface with ApiException, so one action type can carry either outcome of a call.
 */
package actions

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfoList
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.onestop.MeltaRen
import jp.telrelia.app.model.onestop.OneStopRequestingInput
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

/**
 * Being sealed, every subtype is declared here, so a when over OneStopAction can be exhaustive
 * without an else branch, and adding a subtype breaks such a when until it handles the new case.
 */
sealed class OneStopAction : Action {
    /**
     * Clear and Reset are singletons with no payload, so every dispatch of one uses the same
     * instance.
     */
    object Clear : OneStopAction()
    object Reset : OneStopAction()
    /**
     * Data classes give value equality, so two actions compare equal whenever their payloads do.
     */
    data class SetOneStopRequestingInput(val oneStopRequestingInput: OneStopRequestingInput) :
        OneStopAction()
    data class SetOneStopMyNumberNameDivide(val result: Result<OneStopMyNumberNameDivideResponseInterface, ApiException>) :
        OneStopAction()
    data class SetLimitAppActionTimeStamp(val limitAppActionTimeStamp: Long) :
        OneStopAction()
    data class SetOneStopShopOrderStatus(val result: Result<OneStopShopOrderStatusResponseInterface, ApiException>) :
        OneStopAction()
    data class SetMeltaRen(val password: MeltaRen) :
        OneStopAction()
    data class SetMyNumberCardIdentity(val identity: OneStopMyNumberCardIdentity) :
        OneStopAction()
    data class SetOneStopOrderListForApply(val result: Result<OneStopOrderListResponseInterface, ApiException>) :
        OneStopAction()
    data class SetOrderListDonationPersonalInfoList(val orderListDonationPersonalInfoList: OneStopOrderListDonationPersonalInfoList) :
        OneStopAction()
    data class SetOneStopRequestSavedResult(val result: Result<SaveOneStopRequestResultInterface, ApiException>) :
        OneStopAction()
    data class SetTerm(val result: Result<OneStopTermResponseInterface, ApiException>) :
        OneStopAction()
    /**
     * This is the only payload declared nullable, so this action may carry null.
     */
    data class SetLastAcceptedTermUpdateDate(val updateDate: OneStopTermUpdateDateInterface?) :
        OneStopAction()
    data class SetStartDateTime(val startDateTime: OneStopApplicationStartDateTimeInterface) :
        OneStopAction()

    /**
     * Both ninsho actions follow the same Result pattern as the other API-backed actions above.
     */
    data class SetNinshoApplyParam(val result: Result<OneStopNinshoApplyParamInterface, ApiException>) : OneStopAction()

    data class SetNinshoOpenAgentParam(val result: Result<OneStopNinshoOpenAgentParamInterface, ApiException>) : OneStopAction()

}
