package jp.telrelia.app.api

/**
 * Api response interface
 *
 * Example data:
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
 *     "common": {...}
 *   }
 * }
 *
 * ```
 *  */
interface ApiResponseInterface<Detail>: ApiResponseStatusInterface, ApiResponseErrorInterface,
    ApiResponseResultInterface<Detail>
