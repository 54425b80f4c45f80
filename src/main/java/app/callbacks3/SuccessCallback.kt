package app.callbacks3

import io.reactivex.SingleEmitter
import jp.co.elviro.rtoaster.core.data.RecommendationResult

/**
 * Hands Rtoaster's recommendation results on to the Single: one response per element, its content
 * as text (null when the element has no content).
 */
class SuccessCallback(
    private val kind: Int,
    private val emitter: SingleEmitter<List<RtoasterRecommendResponse>>
) : (RecommendationResult) -> Unit {
    override fun invoke(result: RecommendationResult) {
        emitter.onSuccess(result.results.map {
            RtoasterRecommendResponse(it.elementId.value, it.contents?.toString(), it.sessionId.value)
        })
    }
}
