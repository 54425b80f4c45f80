/*
 * Declares the card-agent operations the one-stop screens call: preparing, opening and closing
 * NFC, opening the agent, checking the card, reading its certificate information, signing JSON and
 * fetching the confirm data. Stream calls report failure through their error channel, while
 * openNfc and closeNfc return a nullable NinshoError directly.
 */
package app.error

import android.app.Activity
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

/**
 * The My Number card agent as the one-stop screens use it; failures come as NinshoError.
 */
interface NinshoAgentApi {
    fun prepareNfc(): Completable
    fun openNfc(activity: Activity): NinshoError?
    fun openAgent(param: OneStopNinshoOpenAgentParamInterface): Completable
    fun closeNfc(activity: Activity): NinshoError?
    fun authenticateCard(intent: Intent, kenmenCode: String?): Completable
    fun fetchCertBasicInfo(intent: Intent, certPin: String?): Single<NinshoCertBasicInfoInterface>
    fun signJson(intent: Intent, certPin: String?, jsonToSign: String): Completable
    fun fetchPersonalConfirm(): Single<NinshoPersonalConfirmResponseInterface>
}
