/*
 * Turns an Rtoaster track-and-recommend call into an RxJava Single. On subscribe it builds
 * recommendation values, sends tracking for locationUrl, then requests recommendations. Success
 * and failure pass to the emitter through SuccessCallback and FailureCallback with kind 0, while a
 * tracking failure is only logged. An exception thrown while setting up the call makes the Single
 * succeed with an empty list.
 */
package app.callbacks3

import app.logging.Logger
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RecommendationValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.recommend

/**
 * ## RecommendSubscriber
 *
 * Rtoaster にトラッキングを送り、レコメンドを取得する
 */
class RecommendSubscriber(
    val locationUrl: String?,
    val itemCodes: List<String>?,
    val categoryCodes: List<String>
) : SingleOnSubscribe<List<RtoasterRecommendResponse>> {

    override fun subscribe(emitter: SingleEmitter<List<RtoasterRecommendResponse>>) {
        val parameter = RecommendationValues {
            // When itemCodes is null, categoryCodes serve as the item codes.
            this@RecommendSubscriber.itemCodes?.let { itemCodes(it.toSet()) }
                ?: itemCodes(categoryCodes.toSet())
        }
        try {
            Rtoaster.track(
                TrackingParameter {
                    // A null locationUrl sends tracking with a null location.
                    location(locationUrl?.let { Location(it) })
                })
                .onFailure { Logger.log("Rtoaster", "Tracking error", it) }
                .recommend(
                    RecommendationParameter(RecommendParameterAction(categoryCodes, 0, parameter))
                )
                .onSuccess(SuccessCallback(0, emitter))
                .onFailure(FailureCallback(0, emitter))
        } catch (err: Exception) {
            Logger.log("Rtoaster.trackRecommend failed: $err")
            // Emitting an empty list keeps a setup failure from reaching subscribers as an error.
            emitter.onSuccess(emptyList())
        }
    }
}
