@file:JvmName("RtoasterKt")

package jp.co.elviro.rtoaster.core

import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.model.IRecommender
import jp.co.elviro.rtoaster.core.model.ITracker

/**
 * Returns a recommender that is instantiated
 * with the information in [parameter] and this tracker.
 *
 * @param parameter the parameter containing the recommendation information
 * @return a recommender
 * @throws RtoasterNotInitialized when this method is called before [Rtoaster.setup]
 */
fun ITracker.recommend(parameter: RecommendationParameter): IRecommender =
    Rtoaster.recommend(RecommendationParameter(parameter) {
        // Copies the parameter with this tracker attached. The call goes through Rtoaster, so it
        // throws RtoasterNotInitialized before setup.
        tracker(this@recommend)
    })
