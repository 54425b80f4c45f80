package jp.telrelia.app.api

/**
 * Api response status interface
 *
 * Example:
 * ```
 * {
 *   "status": {
 *     "code": 200,
 *     "subcode": null
 *   }
 * }
 * ```
 *  */
interface ApiResponseStatusInterface {
    /**
     * code is always an Int, while subcode may be null.
     */
    val status: StatusResponse

    /**
     * Status response format
     */
    data class StatusResponse(
        val code: Int,
        val subcode: Int?
    )
}
