package app.banner

import app.callbacks3.MultiMapFunction
import app.callbacks3.RtoasterRecommendResponse
import io.reactivex.functions.Function

/** Turns the first recommendation of the reviews banner request into its banner item. */
object BannerMapper : Function<List<RtoasterRecommendResponse>, Any> {
    override fun apply(t: List<RtoasterRecommendResponse>): Any = MultiMapFunction(0)(t) as Any
}
