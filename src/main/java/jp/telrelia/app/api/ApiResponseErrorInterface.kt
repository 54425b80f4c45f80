package jp.telrelia.app.api

/**
 * Api response error interface
 *
 * Example data
 * ```
 * {
 *   "status": {
 *     "code": 200,
 *     "subcode": null
 *   },
 *   "error": {
 *     "message": "Messages"
 *   },
 *   "result": {
 *     "detail": {...},
 *     "common": {...},
 *     "search_list": [...]
 *   }
 * }
 *
 * ```
 *  */
interface ApiResponseErrorInterface {
    /**
     * message is nullable, so an error object can be present with no text.
     */
    val error: ErrorResponse?

    /**
     * Api response error object
     */
    data class ErrorResponse(
        val message: String?
    )
}
