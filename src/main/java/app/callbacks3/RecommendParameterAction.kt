package app.callbacks3

import jp.co.elviro.rtoaster.core.data.ElementId
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RecommendationValues

/**
 * Fills a recommendation request: the Rtoaster element ids to recommend for and the custom values
 * sent with them.
 */
class RecommendParameterAction(
    private val elementIds: List<String>,
    private val kind: Int,
    private val values: RecommendationValues
) : (RecommendationParameter.Builder) -> Unit {
    override fun invoke(builder: RecommendationParameter.Builder) {
        builder.elementIds(elementIds.map { ElementId(it) })
        builder.values(values)
    }
}
