package jp.telrelia.app.api

/**
 * Result response interface
 *
 * Example:
{
    "result": {
        "common": [
            {
                "token": "Token string 1"
            },
            {
                "token": "Token string 2"
            }
        ]
    }
}
 *
 */
interface APIResponseResultNoDetail {
    /**
     * common defaults to an empty list. Its entries are untyped, so callers cast each one.
     */
    val result: ResultResponse?

    /**
     * Result response object
     */
    data class ResultResponse(
        val common: List<Any?> = listOf()
    )
}
