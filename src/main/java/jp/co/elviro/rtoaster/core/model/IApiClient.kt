package jp.co.elviro.rtoaster.core.model

import android.net.Uri
import jp.co.elviro.rtoaster.core.component.IRtoasterCore
import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import org.json.JSONObject

/**
 * API Client interface.
 */
interface IApiClient {

    /**
     * API Client listener interface.
     */
    interface Listener {

        /**
         * Event for success.
         *
         * @param request request
         * @param result result object
         */
        fun onSuccess(request: Request, result: Any)

        /**
         * Event for failure.
         *
         * @param request request
         * @param exception exception or error
         */
        fun onFailure(request: Request, exception: Exception)

        /**
         * Event for cancel.
         *
         * @param request request
         */
        fun onCancel(request: Request)

    }

    /**
     * Response factory.
     */
    fun interface ResponseFactory {

        /**
         * response factory create method.
         *
         * @param response response from the HTTP client
         */
        fun create(response: IHttpClient.Response): Response

    }

    /** API Client request class */
    abstract class Request(private val apiBasicInfo: ApiBasicInfo, val userInfo: IUserInfo) {
        /** timeout(msec) */
        open val timeout = DEFAULT_TIMEOUT
        /** max retry count */
        open val retryMaxCount = DEFAULT_RETRY_MAX_COUNT
        /** retry interval(msec) */
        open val interval = DEFAULT_RETRY_INTERVAL
        /** HTTP method */
        open val method = DEFAULT_METHOD
        /** Content-Type in HTTP header */
        open val contentType = DEFAULT_CONTENT_TYPE

        /** retry count */
        private var retryCount: Int = 0

        /**
         * Increment retry count.
         *
         * @return true if the count does not exceed the max retry count.
         */
        fun incrementRetryCount(): Boolean {
            // The counter starts at 0 and never resets, so with the default retryMaxCount of 0 the
            // first call already returns false. With retryMaxCount 2, calls return true, true,
            // then false. The value is also sent as Rt-Retry-Count.
            retryCount++
            return retryCount <= retryMaxCount
        }

        /** Response factory */
        abstract val responseFactory: ResponseFactory

        /** body binary cache */
        private var bodyCache: ByteArray? = null

        /**
         * Called when request is prepared.
         */
        open fun prepare()
        {

        }

        /**
         * Get request body as binary.
         *
         * @param useCache if true, use cache.
         *
         * @return body bytes
         */
        open fun getBody(useCache: Boolean = true): ByteArray
        {
            // The first body built is reused across calls, including retries, unless useCache is
            // false. In that case the body is rebuilt and replaces the cached copy.
            if (useCache.not() || bodyCache == null) {
                // A null getJson() gives a zero-length body rather than the text "null".
                bodyCache = (getJson()?.toString() ?: "").toByteArray(BODY_ENCODING)
            }
            // Non-null here because the branch above assigns it whenever it was null.
            return bodyCache!!
        }

        /**
         * Get URL of request
         *
         * @return URL
         */
        abstract val url: Uri

        /**
         * Get request header.
         *
         * @return header
         */
        open fun getHeader(): Map<String, String>
        {
            // The map is rebuilt on every call, so Rt-Retry-Count reflects the count at that
            // moment, unlike the cached body. When no component is an IRtoasterCore, the SDK
            // version header is the string "null". Device size reads like
            // "width=1080;height=1920".
            return mapOf(
                HEADER_PLATFORM to apiBasicInfo.deviceInfo.osName,
                HEADER_OS_VERSION to apiBasicInfo.deviceInfo.osVersionName,
                HEADER_OS_VERSION_CODE to apiBasicInfo.deviceInfo.osVersionCode.toString(),
                HEADER_MODEL_NAME to apiBasicInfo.deviceInfo.modelName,
                HEADER_DEVICE_NAME to apiBasicInfo.deviceInfo.deviceName,
                HEADER_DEVICE_SIZE to "width=${apiBasicInfo.deviceInfo.displaySize.width};height=${apiBasicInfo.deviceInfo.displaySize.height}",
                HEADER_SDK_VERSION to apiBasicInfo.components.components.firstOrNull { it is IRtoasterCore }?.version.toString(),
                HEADER_COMPONENT_VERSIONS to apiBasicInfo.components.toString(),
                HEADER_APP_NAME to apiBasicInfo.appInfo.packageName,
                HEADER_APP_VERSION to apiBasicInfo.appInfo.versionName,
                HEADER_RETRY_COUNT to retryCount.toString(),
                "Authorization" to "Basic ${apiBasicInfo.encodedUserAndPassword}",
                "Content-Type" to contentType
            )
        }

        /**
         * Callback method when the response is accepted.
         */
        open fun notifyAccept()
        {

        }

        /**
         * Callback method when the response is rejected.
         */
        open fun notifyReject()
        {

        }

        /**
         * Get request JSON.
         *
         * @return JSON
         */
        open fun getJson(): JSONObject?
        {
            // The base body carries only the tracking id. Overrides replace it, and returning null
            // leads getBody to send an empty body.
            return JSONObject().apply {
                put(JSON_TRACKING_ID, apiBasicInfo.account.trackingId)
            }
        }

        /**
         * Companion object of Request.
         */
        companion object {
            /** HTTP method(default:POST) */
            const val DEFAULT_METHOD = "POST"
            /** retry max count(default:0) */
            const val DEFAULT_RETRY_MAX_COUNT = 0
            /** timeout(msec)(default:60[sec]) */
            const val DEFAULT_TIMEOUT = 60 * 1000L
            /** retry interval(msec)(default:30[sec]) */
            const val DEFAULT_RETRY_INTERVAL = 30 * 1000L
            /** default content-type in header */
            const val DEFAULT_CONTENT_TYPE = "application/json"
            /** JSON key for app key list */
            const val JSON_APP_KEYS = "appKeys"
            /** JSON key for platform */
            const val JSON_PLATFORM = "pPlatform"
            /** JSON key for location */
            const val JSON_LOCATION = "location"
            /** JSON key for tracking id for request */
            const val JSON_TRACKING_ID = "trackingId"
            /** JSON key for user id for request */
            const val JSON_USER_ID = "userId"
            /** encoding for body */
            val BODY_ENCODING = Charsets.UTF_8

            /** header key for rt-platform */
            private const val HEADER_PLATFORM = "Rt-Platform"
            /** header key for rt-os-version */
            private const val HEADER_OS_VERSION = "Rt-Os-Version"
            /** header key for rt-os-version-code */
            private const val HEADER_OS_VERSION_CODE = "Rt-Os-Version-Code"
            /** header key for rt-model-name */
            private const val HEADER_MODEL_NAME = "Rt-Model-Name"
            /** header key for rt-device-name */
            private const val HEADER_DEVICE_NAME = "Rt-Device-Name"
            /** header key for rt-device-size */
            private const val HEADER_DEVICE_SIZE = "Rt-Device-Size"
            /** header key for rt-sdk-version */
            private const val HEADER_SDK_VERSION = "Rt-Sdk-Version"
            /** header key for rt-component-versions */
            private const val HEADER_COMPONENT_VERSIONS = "Rt-Component-Versions"
            /** header key for rt-app-name */
            private const val HEADER_APP_NAME = "Rt-App-Name"
            /** header key for rt-app-version */
            private const val HEADER_APP_VERSION = "Rt-App-Version"
            /** header key for rt-retry-count */
            private const val HEADER_RETRY_COUNT = "Rt-Retry-Count"
        }

    }

    /** API Client response class. */
    abstract class Response {

        /**
         * check response is success.
         */
        abstract val isSuccess: Boolean

        /**
         * Get result object.
         */
        abstract val result: Any

        /**
         * Get error for failure.
         */
        abstract val error: Exception

        /**
         * This response can be retry.
         */
        abstract val canRetry: Boolean

        /**
         * Companion object of Response.
         */
        companion object {
            /** JSON key for result type. */
            const val JSON_RESULT_TYPE = "resultType"
        }
    }

    /**
     * Execute request by HTTP client.
     *
     * @param request request to be executed
     * @param requestListener listener to notify
     */
    fun execute(request: Request, requestListener: Listener)

    /**
     * Cancel request.
     *
     * @param request Target request
     *
     * @return if true, cancel success.
     */
    fun cancel(request: Request): Boolean

}
