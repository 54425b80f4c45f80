/*
 * Adapts blocking agent-handler calls to RxJava. Each task class is an on-subscribe callback, so
 * its handler call runs only when the Completable or Single built from it is subscribed. The two
 * private run helpers complete or emit after the call returns and pass any throwable through
 * ninshoErrorOf, so errors reach subscribers as NinshoError. The Single tasks wrap the handler's
 * raw answer in NinshoAgentGateway's CertBasicInfo or PersonalConfirmInfo.
 */
package app.error

import android.content.Intent
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.co.nri.en.ap.card.exception.ENinshoCardException
import jp.co.nri.en.ap.error.ENinshoAgentApException
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

/** The agent's and the card's exceptions as NinshoError; anything else is an UnknownFailure. */
internal fun ninshoErrorOf(e: Throwable): NinshoError = when (e) {
    is ENinshoCardException -> NinshoAgentGateway.ErrorMapper.toCardFailure(e)
    is ENinshoAgentApException -> NinshoAgentGateway.ErrorMapper.toAgentFailure(e)
    else -> NinshoError.UnknownFailure(e.message, e)
}

/**
 * onComplete is reached only when block returns normally. Unlike onError, tryOnError does nothing
 * and skips RxJavaPlugins' global handler when the subscriber has already disposed, so a failure
 * after cancellation is dropped rather than reported as undeliverable.
 */
private fun CompletableEmitter.run(block: () -> Unit) {
    try { block(); onComplete() } catch (e: Throwable) { tryOnError(ninshoErrorOf(e)) }
}

/**
 * The value block returns becomes the Single's only item. A throw from block, including one raised
 * while wrapping its result, takes the same tryOnError path as a NinshoError.
 */
private fun <T : Any> SingleEmitter<T>.run(block: () -> T) {
    try { onSuccess(block()) } catch (e: Throwable) { tryOnError(ninshoErrorOf(e)) }
}

/** Kind 0: closes any agent session left open, so a new application starts clean. */
class AgentCloseAdapter(val kind: Int, val gateway: NinshoAgentGateway) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.run { gateway.agentHandler.closeApAgent() }
}

class OpenApAgentTask(val gateway: NinshoAgentGateway, val param: OneStopNinshoOpenAgentParamInterface) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.run {
        // Inside param.run the eight names resolve to param's properties and are passed by
        // position, so their order must match openApAgent's parameters.
        param.run { gateway.agentHandler.openApAgent(url, hav, ric, spm, sfn, ked, epr, itv) }
    }
}

/** Checks the card's face-data PIN. */
class KenmenJikoInfoTask(val gateway: NinshoAgentGateway, val intent: Intent, val kenmenCode: String?) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.run { gateway.agentHandler.kenmenJikoInfo(intent, kenmenCode) }
}

class CertBasicInfoTask(val gateway: NinshoAgentGateway, val intent: Intent, val certPin: String?) : SingleOnSubscribe<NinshoCertBasicInfoInterface> {
    override fun subscribe(emitter: SingleEmitter<NinshoCertBasicInfoInterface>) = emitter.run {
        NinshoAgentGateway.CertBasicInfo(gateway.agentHandler.getKihonYonJoho(intent, certPin))
    }
}

class ShomeishoInfoTask(val jsonToSign: String, val gateway: NinshoAgentGateway, val intent: Intent, val certPin: String?) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.run { gateway.agentHandler.shomeishoInfo(intent, certPin, jsonToSign) }
}

/** Kind 0: the agent's answer after signing. */
class RxCallbackAdapter(val kind: Int, val gateway: NinshoAgentGateway) : SingleOnSubscribe<NinshoPersonalConfirmResponseInterface> {
    override fun subscribe(emitter: SingleEmitter<NinshoPersonalConfirmResponseInterface>) = emitter.run {
        NinshoAgentGateway.PersonalConfirmInfo(gateway.agentHandler.getSaitoKanSetsuzokuData())
    }
}
