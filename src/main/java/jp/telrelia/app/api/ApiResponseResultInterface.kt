package jp.telrelia.app.api

/**
 * Result response interface
 *
 * Example:
 * {
    "result": {
        "detail": [
            {
                "token": "Token string 1"
            },
            {
                "token": "Token string 2"
            }
        ],
        "common": [
            {
                "key": "key1",
                "data": "data1"
            }
        ]
    }
 * }

 * */
interface ApiResponseResultInterface<Detail> {
    /**
     * common defaults to an empty list, while detail has no default and may be null. A list-shaped
     * detail needs a list type for Detail.
     */
    val result: ResultResponse<Detail>?

    /**
     * Result response object
     */
    data class ResultResponse<Detail>(
        val common: List<Any?> = listOf(),
        val detail: Detail?
    )

}
