package jp.telrelia.app.api

/**
 * Api response no detail interface
 *
 * Example data
 * ```
 * {
 *   "status": {
 *     "code": 400,
 *     "subcode": null
 *   }
 *   "error": {
 *      "message": "string message"
 *     "detail": {
 *      "token": "string token"
 * }
 * "result": {
 *     "common": [
 *          {
 *          "key": "key1",
 *         "data": "data1"
 *          }
 *     ],
 * }
 *
 * ```
 *  */
interface ApiNoDetailResponseInterface<ErrorDetail>: ApiResponseStatusInterface, ApiResponseErrorWithDetailInterface<ErrorDetail>,
    APIResponseResultNoDetail
