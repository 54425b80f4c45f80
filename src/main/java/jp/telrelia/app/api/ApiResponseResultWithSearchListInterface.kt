package jp.telrelia.app.api

import com.squareup.moshi.Json as q_2

/**
 * Api response with detail, common and search list interface
 *
 * Example:
    "result": {
        "detail": {
            "token": "Token string 1"
        },
        "search_list": [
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
 *
 *  */
interface ApiResponseResultWithSearchListInterface<Detail, SearchList> {
    /**
     * searchList is nullable, so an absent list is distinct from an empty one. Its annotation name
     * matches the snake_case "search_list" key in the example.
     */
    val result: ResultResponse<Detail, SearchList>?

    /**
     * Result response format
     */
    data class ResultResponse<Detail, SearchList>(
        val common: List<Any?> = listOf(),
        val detail: Detail?,
        @q_2(name = "search_list") val searchList: List<SearchList>?
    )
}
