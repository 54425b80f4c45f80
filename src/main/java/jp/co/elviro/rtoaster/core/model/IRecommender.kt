package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.RecommendationResult

/**
 * Recommender observer including start, result, cancel.
 */
interface IRecommender: IStartObserver, IResultObserver<RecommendationResult>, ICancelObserver {

    /**
     * Add onStart callback.
     */
    override fun onStart(callback: () -> Unit): IRecommender

    /**
     * Add onSuccess callback.
     */
    override fun onSuccess(callback: (RecommendationResult) -> Unit): IRecommender

    /**
     * Add onFailure callback.
     */
    override fun onFailure(callback: (Exception) -> Unit): IRecommender

    /**
     * Add onCancel callback.
     */
    override fun onCancel(callback: () -> Unit): IRecommender

}
