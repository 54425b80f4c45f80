/*
 * Models the JSON reply to the badge request as a status, an optional error and an optional result
 * wrapping a Detail, following the shared ApiResponseInterface shape.
 */
package jp.telrelia.app.api.badge

import com.squareup.moshi.Json

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.badge.BadgeResponseInterface

/**
 * Both error and result can be null, so a caller has to check for null before reading either one.
 */
class BadgeApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<BadgeApiResponse.Detail>?,
) : ApiResponseInterface<BadgeApiResponse.Detail> {

    data class Detail(
        @Json(name = "review")
        override val review: Int,
        @Json(name = "onestop")
        override val onestop: Int,
        @Json(name = "tax_return")
        override val taxReturn: Int,
        @Json(name = "donation_certificate")
        override val donationCertificate: Int,
        @Json(name = "donation_history")
        override val donationHistory: Int,
        @Json(name = "news")
        override val news: Int,
        @Json(name = "cart")
        override val cart: Int,
        @Json(name = "atokara_cart")
        override val atokaraCart: Int,
        @Json(name = "atokara_favorite")
        override val atokaraFavorite: Int
    ) : BadgeResponseInterface
}
