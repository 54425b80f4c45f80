package jp.telrelia.app.api

import com.squareup.moshi.Json as q_2

/**
 * Api response with detail, common and onestop availability prohibited time list interface
 *
 * Example:
 * {
    "result": {
        "detail": {
            "token": "Token string 1"
        },
        "common": [
            {
                "key": "key1",
                "value": "data1"
            }
        ],
        "onestop_availability_prohibited_time": [
            {
                "id": 18,
                "day_type": "weekday",
                "time_type": "night",
                "message": "その日は、は21:00以降の宅配をお受けできませんのでご注意下さい。"
            }
        ]
    }
}
 *
 */
interface ApiResponseResultWithOnestopAvailabilityProhibitedTimeInterface<Detail, OnestopAvailabilityProhibitedTime> {
    /**
     * onestopAvailabilityProhibitedTime is a var, unlike the other fields, so it can be replaced
     * after construction. It may be null. Its annotation name matches the snake_case key shown in
     * the example.
     */
    val result: ResultResponse<Detail, OnestopAvailabilityProhibitedTime>?

    /**
     * Result response format
     */
    data class ResultResponse<Detail, OnestopAvailabilityProhibitedTime>(
        val common: List<Any?> = listOf(),
        val detail: Detail?,
        @q_2(name = "onestop_availability_prohibited_time") var onestopAvailabilityProhibitedTime: List<OnestopAvailabilityProhibitedTime>?
    )
}
