/*
 * Recommender that performs no request: it always reports started, never cancelled, with no
 * exception, and holds one fixed successful RecommendationResult with an empty location and empty
 * list. Only onSuccess acts, posting that result to its callback; the start, failure and cancel
 * callbacks are never called.
 */
package jp.co.elviro.rtoaster.core.model

import android.os.Handler
import android.os.Looper

import jp.co.elviro.rtoaster.core.data.IApiResult
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.RecommendationResult

/**
 * Dry run mode implementation of [IRecommender]
 *
 */
class DryRunRecommender : IRecommender {
    /**
     * Created once per instance, so every getResult call returns the same object.
     */
    private val result: RecommendationResult = RecommendationResult(IApiResult.ResultType.SUCCESS, Location.empty, listOf())

    override fun onStart(callback: () -> Unit): IRecommender {
        return this
    }

    override fun onSuccess(callback: (result: RecommendationResult) -> Unit): IRecommender {
        // Posting to the main looper makes the callback run later on the main thread, after
        // onSuccess has already returned this.
        Handler(Looper.getMainLooper()).post { callback?.invoke(getResult()) }
        return this
    }

    override fun onFailure(callback: (exception: Exception) -> Unit): IRecommender {
        return this
    }

    override fun onCancel(callback: () -> Unit): IRecommender {
        return this
    }

    override fun isStarted(): Boolean {
        return true
    }

    override fun getResult(): RecommendationResult {
        return result
    }

    override fun getException(): Exception? {
        return null
    }

    override fun isCancelled(): Boolean {
        return false
    }
}
