/*
 * Models the JSON reply to the name-divide request as three parts: a required status, an optional
 * error and an optional result whose payload is a Detail. Detail breaks one name into kanji,
 * maiden, foreigner and known-as parts, each bound to its snake_case JSON key through the Json
 * annotation.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface

/**
 * Because result is nullable, callers must check it before reading Detail, for example when the
 * reply carries only an error.
 */
data class OneStopMyNumberNameDivideApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<OneStopMyNumberNameDivideApiResponse.Detail> {

    /**
     * Every name part is nullable, so a name with no middle or maiden component can leave those
     * fields null.
     */
    data class Detail(
            @q_2(name = "kanji_sei") override val kanjiSei: String?,
            @q_2(name = "kanji_mei") override val kanjiMei: String?,
            @q_2(name = "kanji_middle") override val kanjiMiddle: String?,
            @q_2(name = "maiden_name") override val maidenName: String?,
            @q_2(name = "foreigner_sei") override val foreignerSei: String?,
            @q_2(name = "foreigner_mei") override val foreignerMei: String?,
            @q_2(name = "foreigner_middle") override val foreignerMiddle: String?,
            @q_2(name = "known_as_sei") override val knownAsSei: String?,
            @q_2(name = "known_as_mei") override val knownAsMei: String?
    ) : OneStopMyNumberNameDivideResponseInterface
}
