/*
 * Models the parsed reply to the news list call: a status, an optional error and an optional
 * result whose detail holds the page count and that page's news items. Each item keeps the icon
 * type and date in their raw wire form and exposes typed views over them through converting
 * getters and setters.
 */
package jp.telrelia.app.api.news

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.notification.NewsDonationCertificateItemInterface
import jp.telrelia.app.model.notification.NewsItemInterface
import jp.telrelia.app.model.notification.NotificationIcon
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class NewsApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<NewsApiResponse.Detail> {
    /**
     * newsItemList falls back to an empty list when the payload has no list entry.
     */
    data class Detail(
        @Json(name = "max_page") override val maxPage: Int,
        @Json(name = "list") override val newsItemList: List<NewsItem> = emptyList()
    ) : NewsApiResponseInterface

    data class NewsItem(
        @Json(name = "icon_type") var _iconType: Int,
        @Json(name = "icon_url") override val iconUrl: String?,
        @Json(name = "news_id") override val newsId: Long,
        @Json(name = "news_title") override val newsTitle: String?,
        override val url: String?,
        @Json(name = "news_date") var _newsDate: String,
        @Json(name = "read_flg") override var readFlg: Boolean, // 既読flg(true or false)
        @Json(name = "donation_certificate") override val donationCertificate: NewsDonationCertificateItem?
    ) : NewsItemInterface {
        /**
         * The same pattern is used for reading and writing newsDate, so a value written by the
         * setter reads back at seconds precision; a stored string in any other shape makes the
         * getter throw DateTimeParseException.
         */
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /**
         * Converts the raw number through NotificationIcon.iconTypeOf on every read, and the
         * setter stores the icon's iconType back into _iconType, so both views stay in step.
         */
        override var iconType: NotificationIcon
            get() = NotificationIcon.iconTypeOf(_iconType)
            set(value) {
                _iconType = value.iconType
            }

        /**
         * Parsed afresh on each access instead of cached, so the next read sees a setter write.
         */
        override var newsDate: LocalDateTime
            get() = LocalDateTime.parse(_newsDate, formatter)
            set(value) {
                _newsDate = formatter.format(value)
            }
    }

    /**
     * The LocalDate and YearMonth fields can only be parsed if the Moshi instance has adapters
     * registered for those types.
     */
    data class NewsDonationCertificateItem(
        @Json(name = "entry_date") override val entryDate: LocalDate,
        @Json(name = "apply_id") override val applyId: String,
        @Json(name = "is_shipping_completed") override val isShippingCompleted: Boolean,
        @Json(name = "shipping_date") override val shippingDate: LocalDate?, // 発送日付
        @Json(name = "prior_shipping_date") override val priorShippingDate: YearMonth?,
        @Json(name = "year") override val year: String
    ) : NewsDonationCertificateItemInterface
}
