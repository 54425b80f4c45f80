/*
 * Runs a recommendation call as the follow-up task of a Tracker. start builds a
 * RecommendationRequest, registers it with the request manager and executes it. The API client
 * then calls back onSuccess, onFailure or onCancel, and each of these reports the request as
 * accepted or rejected before passing the outcome to the TaskContext callbacks. cancel goes
 * through the same stored request.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.ITrackingResult
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RecommendationResult
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException

class Recommender constructor(
        private val apiBasicInfo: ApiBasicInfo,
        private val userInfo: IUserInfo,
        private val requestManager: IRequestManager,
        private val apiClient: IApiClient,
        val recommendationParameter: RecommendationParameter
) : TaskContext<ITrackingResult, RecommendationResult>(), IApiClient.Listener, IRecommender {

    /**
     * Holds the most recent request started, which the callbacks and cancel report to the request
     * manager.
     */
    private var recommendationRequest: RecommendationRequest? = null

    private val tracker: Tracker

    /**
     * validate runs first, so invalid parameters fail before the tracker is checked. Only a
     * Tracker instance is accepted. Registering this object with addNextTask lets the tracker hand
     * over its ITrackingResult to start.
     */
    init {
        recommendationParameter.validate()
        tracker = recommendationParameter.tracker as? Tracker
                ?: throw RtoasterIllegalParameterException("Must specify certain tracker.")
        tracker.addNextTask(this)
    }

    /**
     * Each call replaces the stored request. The request is registered with the manager before it
     * is executed, so a callback that arrives very quickly still finds it registered.
     */
    override fun start(trackingResult: ITrackingResult) {
        val request = RecommendationRequest(apiBasicInfo, userInfo,
                    recommendationParameter, trackingResult)
        recommendationRequest = request
        requestManager.addRequest(request, null)
        apiClient.execute(recommendationRequest!!, this)
    }

    /**
     * The four registration overrides only narrow the return type to Recommender, so calls can be
     * chained.
     */
    override fun onStart(callback: () -> Unit): Recommender {
        super.onStart(callback)
        return this
    }

    override fun onSuccess(callback: (RecommendationResult) -> Unit): Recommender {
        super.onSuccess(callback)
        return this
    }

    override fun onFailure(callback: (Exception) -> Unit): Recommender {
        super.onFailure(callback)
        return this
    }

    override fun onCancel(callback: () -> Unit): Recommender {
        super.onCancel(callback)
        return this
    }

    /**
     * The stored request is reported, not the request argument, and the result is cast to
     * RecommendationResult.
     */
    override fun onSuccess(request: IApiClient.Request, result: Any) {
        recommendationRequest?.let { requestManager.notifyRequestAccepted(it) }

        notifySuccess(result as RecommendationResult)
    }

    override fun onFailure(request: IApiClient.Request, exception: Exception) {
        recommendationRequest?.let { requestManager.notifyRequestRejected(it) }

        notifyFailure(exception)
    }

    /**
     * Cancellation is reported to the manager the same way as a failure.
     */
    override fun onCancel(request: IApiClient.Request) {
        recommendationRequest?.let { requestManager.notifyRequestRejected(it) }

        notifyCancel()
    }

    /**
     * The request is reported as rejected only when apiClient.cancel succeeds; the method returns
     * true even when no request has been started.
     */
    override fun cancel(): Boolean {
        recommendationRequest?.apply {
            if (apiClient.cancel(this)) {
                requestManager.notifyRequestRejected(this)
            }
        }
        return true
    }

}
