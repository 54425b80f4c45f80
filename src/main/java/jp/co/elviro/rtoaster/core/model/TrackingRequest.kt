/*
 * Describes the tracking call to the API client. The URL is the proxy URL with "track" appended,
 * and retryMaxCount reports 5. prepare takes the current tracking info from the user info and
 * copies its oid and uid into the parameter values. getJson reads that stored info with !!, so
 * prepare must run before getJson. notifyAccept and notifyReject pass the outcome back to the user
 * info, but only once prepare has stored tracking info.
 */
package jp.co.elviro.rtoaster.core.model

import android.net.Uri
import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.data.isNotEmpty
import org.json.JSONObject

/**
 * APIクライアント(Tracking)の実装です。
 *
 * @param apiBasicInfo API基本情報
 * @param userInfo 接続に用いるユーザ情報
 * @param trackingParameter トラッキング情報
 * @param requestInfo リクエスト情報
 */
internal class TrackingRequest(
        apiBasicInfo: ApiBasicInfo,
        userInfo: IUserInfo,
        private val trackingParameter: TrackingParameter,
        private val requestInfo: IRequestManager.RequestInfo
) : IApiClient.Request(apiBasicInfo, userInfo) {

    companion object {
        private const val PATH = "track"
        private const val JSON_REFERRER = "referrer"
        private const val JSON_DEVICE_TOKEN = "pDeviceToken"
        private const val JSON_NOTIFICATION_ALLOWED = "pNotificationAllowed"
        private const val RETRY = 5
    }

    /** トラッキング情報 */
    private var trackingInfo: IUserInfo.TrackingInfo? = null

    override val retryMaxCount: Int = RETRY

    override val responseFactory: IApiClient.ResponseFactory = IApiClient.ResponseFactory { response -> TrackingResponse(response) }

    override fun prepare() {
        val info = userInfo.notifyStartTracking()
        trackingInfo = info
        // Copying oid and uid here means appKeys in the body carries the user info's current
        // values, not whatever the caller set.
        info!!.apply {
            //パラメータのトラッキング情報を更新
            trackingParameter.values.oid = this.oid
            trackingParameter.values.uid = this.uid
        }
    }

    /**
     * Built once at construction from the proxy URL, e.g. a proxy URL ending in "/api" becomes
     * ".../api/track".
     */
    override val url: Uri = apiBasicInfo.proxyUrl.buildUpon().appendPath(PATH).build()

    override fun getJson(): JSONObject =
            super.getJson()!!.apply {
                put("userId", trackingInfo!!.userId)
                put("location", trackingParameter.location.url)
                // referrer is omitted entirely when empty rather than sent blank.
                if (trackingParameter.referrer.isNotEmpty) {
                    put(JSON_REFERRER, trackingParameter.referrer.url)
                }
                // Each entry of the values map becomes a key of one nested appKeys object,
                // starting from an empty JSONObject.
                put("appKeys", trackingParameter.values.toMap().entries.fold(JSONObject()) { acc, entry -> acc.put(entry.key, entry.value) })
                // The push fields, with the fixed platform "android", are added only when the
                // request info carries push info.
                requestInfo.pushInfo?.run {
                    put("pPlatform", "android")
                    put(JSON_DEVICE_TOKEN, this.deviceToken)
                    put(JSON_NOTIFICATION_ALLOWED, this.notificationAllowed)
                }
            }

    override fun notifyAccept() {
        trackingInfo?.let { userInfo.notifyAcceptTracking(it, trackingParameter) }
    }

    override fun notifyReject() {
        trackingInfo?.let { userInfo.notifyRejectTracking(it) }
    }
}
