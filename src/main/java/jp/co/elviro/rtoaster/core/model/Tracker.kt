/*
 * Runs one tracking API call as a task. The constructor validates the parameter and signals start.
 * start builds a TrackingRequest, queues it with the request manager and hands it to the API
 * client, with this object as listener. Each client callback reports the outcome to the request
 * manager before firing the task's own success, failure or cancel callbacks. trackingRequest is
 * set only in start, so cancel and the callbacks leave the manager alone before then. Chained
 * recommender tasks are admitted once, under the inherited lock.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.ITrackingResult
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import kotlin.concurrent.withLock

/**
 * Trackerの実装クラスです。
 *
 * @param apiBasicInfo API基本情報
 * @param userInfo 接続に用いるユーザ情報
 * @param requestManager リクエストマネージャ
 * @param apiClient 接続に用いるクライアント
 * @param trackingParameter トラッキング情報
 */
internal class Tracker(
        private val apiBasicInfo: ApiBasicInfo,
        private val userInfo: IUserInfo,
        private val requestManager: IRequestManager,
        private val apiClient: IApiClient,
        private val trackingParameter: TrackingParameter
) : TaskContext<Unit, ITrackingResult>(), IApiClient.Listener, ITracker {

    /** リクエスト */
    private var trackingRequest: TrackingRequest? = null

    /** リコメンド利用の有無 */
    private var isUsedRecommendation = false

    /**
     * If validate throws, construction fails before notifyStart, so no start notification goes out
     * for a bad parameter.
     */
    init {
        //パラメータ検証
        trackingParameter.validate()

        //開始通知
        notifyStart(Unit)
    }

    /**
     * These overrides only narrow the return type to Tracker, so chained registrations keep the
     * concrete type.
     */
    override fun onCancel(callback: () -> Unit): Tracker {
        super.onCancel(callback)
        return this
    }

    override fun onFailure(callback: (error: Exception) -> Unit): Tracker {
        super.onFailure(callback)
        return this
    }

    override fun onStart(callback: () -> Unit): Tracker {
        super.onStart(callback)
        return this
    }

    override fun onSuccess(callback: (value: ITrackingResult) -> Unit): Tracker {
        super.onSuccess(callback)
        return this
    }

    /**
     * The request info is made first because the request needs it. addRequest runs before execute,
     * so the manager holds the request before the client can call back.
     */
    override fun start(parameter: Unit) {
        //リクエスト生成
        val requestInfo = requestManager.makeRequestInfo(trackingParameter.values)
        trackingRequest = TrackingRequest(apiBasicInfo, userInfo, trackingParameter, requestInfo)

        //キューに追加
        requestManager.addRequest(trackingRequest!!, requestInfo)

        //リクエスト実行
        apiClient.execute(trackingRequest!!, this)
    }

    /**
     * Always returns true. The manager hears of a rejection only when the client confirms the
     * cancel. Before start, nothing happens.
     */
    override fun cancel(): Boolean {
        //リクエストがキャンセルされたらリクエストマネージャに通知する
        trackingRequest?.let {
            if (apiClient.cancel(it)) {
                requestManager.notifyRequestRejected(it)
            }
        }
        return true
    }

    override fun onCancel(request: IApiClient.Request) {
        //リクエストマネージャに通知
        trackingRequest?.let {
            requestManager.notifyRequestRejected(it)
        }
        notifyCancel()
    }

    override fun onFailure(request: IApiClient.Request, exception: Exception) {
        //リクエストマネージャに通知
        trackingRequest?.let {
            requestManager.notifyRequestRejected(it)
        }
        notifyFailure(exception)
    }

    override fun onSuccess(request: IApiClient.Request, result: Any) {
        //リクエストマネージャに通知
        trackingRequest?.let {
            requestManager.notifyRequestAccepted(it)
        }
        // A result that is not an ITrackingResult fails here with a ClassCastException.
        notifySuccess(result as ITrackingResult)
    }

    /**
     * The single-use rule covers only IRecommender tasks. The flag is checked and set under the
     * lock, so two concurrent adds cannot both pass. A second recommender gets a failure and is
     * not chained.
     */
    override fun addNextTask(task: TaskContext<ITrackingResult, *>) {
        if (task is IRecommender) {
            //リコメンド取得への利用は一度のみ可能
            lock.withLock {
                if (!isUsedRecommendation) {
                    isUsedRecommendation = true
                    super.addNextTask(task)
                } else {
                    //予防線
                    task.notifyFailure(RtoasterIllegalStateException("Can't use the tracker to request recommendation more than once."))
                }
            }
        } else {
            super.addNextTask(task)
        }
    }
}
