package jp.telrelia.app.api

/**
 * Api response error interface
 *
 * Example data:
```
{
  "status": {
    "code": 400,
    "subcode": null
  }
  "error": {
    "message": "string message"
    "detail": {ResponseDetail}
  }
}
```
 *
 *  */
interface ApiResponseErrorWithDetailInterface<Detail> {
    /**
     * Both message and detail may be null, so check detail before reading its fields.
     */
    val error: ErrorResponse<Detail>?

    /**
     * Api response error object
     */
    data class ErrorResponse<Detail>(
        val message: String?,
        val detail: Detail?
    )

}
