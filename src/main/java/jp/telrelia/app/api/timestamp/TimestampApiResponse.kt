/*
 * Moshi-mapped shape of the timestamp endpoint's reply: a status, an optional error and an
 * optional result whose two generic slots are filled by the nested Detail and
 * OnestopAvailabilityProhibitedTime classes. Detail reads the "timestamp" JSON field into a
 * ZonedDateTime tagged with the TimestampZonedDateTime annotation.
 */
package jp.telrelia.app.api.timestamp

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseResultWithOnestopAvailabilityProhibitedTimeInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.api.ApiResponseWithOnestopAvailabilityProhibitedTimeInterfaceInterface
import jp.telrelia.app.model.TimestampZonedDateTime
import jp.telrelia.app.model.timestamp.OnestopAvailabilityProhibitedTimeInterface
import jp.telrelia.app.model.timestamp.TimestampResponseInterface
import org.threeten.bp.ZonedDateTime

/**
 * Both error and result are nullable, so callers must handle a reply that carries only a status.
 */
data class TimestampApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultWithOnestopAvailabilityProhibitedTimeInterface.ResultResponse<Detail, OnestopAvailabilityProhibitedTime>?
) : ApiResponseWithOnestopAvailabilityProhibitedTimeInterfaceInterface<TimestampApiResponse.Detail, TimestampApiResponse.OnestopAvailabilityProhibitedTime> {

    /**
     * レスポンスデータ.timestamp.detail
     */
    data class Detail(
        @q_2(name = "timestamp") @TimestampZonedDateTime override val timestamp: ZonedDateTime
    ) : TimestampResponseInterface

    /**
     * All three fields stay as raw nullable strings mapped from snake_case keys; nothing here
     * parses them into dates or a year number.
     */
    data class OnestopAvailabilityProhibitedTime(
        @q_2(name = "donate_year") override val donateYear: String?,
        @q_2(name = "start_at") override val startAt: String?,
        @q_2(name = "end_at") override val endAt: String?
    ) : OnestopAvailabilityProhibitedTimeInterface
}
