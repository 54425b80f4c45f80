package app.callbacks3

import io.reactivex.SingleEmitter

/** Hands a failed Rtoaster recommendation on to the Single as its error. */
class FailureCallback(
    private val kind: Int,
    private val emitter: SingleEmitter<List<RtoasterRecommendResponse>>
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        emitter.tryOnError(error)
    }
}
