/*
 * Loads paged donation history from one list endpoint in two forms: Telrelia donations, which
 * accept filtering conditions, and other donations, which always send an empty condition map. Both
 * methods parse the year first, pass a category number and map the reply with toModel or
 * toOtherModel. Nested data classes implement the response and item interfaces for each form.
 */
package app.donationhistory2

import retrofit2.Retrofit as ServiceLocator
import io.reactivex.Single
import jp.telrelia.app.api.donationhistory.DonationHistoryListApi
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.donationhistory.CouponAllianceId
import jp.telrelia.app.model.donationhistory.DonationHistoryCouponStatus
import jp.telrelia.app.model.donationhistory.DonationHistoryGvStatus
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import jp.telrelia.app.model.donationhistory.ProductKindId
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListItemInterface
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.toFieldMap
import org.threeten.bp.LocalDate
import app.donationhistory.TicketStatus
import util.parseYear

class DonationHistoryListService(
        serviceLocator: ServiceLocator,
) : donationhistory.DonationHistoryListRepository {
    /**
     * The Retrofit proxy is created once in the constructor and shared by both list methods.
     */
    private val listApi = serviceLocator.create(DonationHistoryListApi::class.java)
    /**
     * page is passed through unchanged, null included. An unparseable year throws ApiUnknownError
     * before the request is built, so callers see it as a thrown exception, not through onError.
     */
    override fun getOtherDonationHistory(page: Int?, donateYear: String?): Single<OtherDonationHistoryListResponseInterface> {

        // category 2: other donation history, no filtering conditions
        return listApi.getDonateHistory(
                page,
                donateYear.parseYear()
                        ?: throw ApiUnknownError("invalid year"),
                2,
                emptyMap()
        ).map { response -> response.toOtherModel() }

    }


    /**
     * orEmpty turns a null filteringConditionMap into an empty map, so null and emptyMap() produce
     * the same request. The parameter order (conditions, year, page) differs from
     * getOtherDonationHistory (page, year), so positional callers must not swap them.
     */
    override fun getFilteredDonationHistory(
            filteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>?,
            donateYear: String?,
            page: Int?
    ): Single<TelreliaDonationHistoryListResponseInterface> {

        // category 1: telrelia donation history
        return listApi.getDonateHistory(
                page,
                donateYear.parseYear()
                        ?: throw ApiUnknownError("invalid year"),
                1,
                filteringConditionMap.orEmpty().toFieldMap(),
        ).map { response -> response.toModel() }

    }

    /**
     * Top-level result for the Telrelia category. Unlike the other-donation result, it also
     * carries narrowDonateCount alongside totalCount, maxPage and orderPriceTotal.
     */
    data class TelreliaDonationHistoryListResponse(
            override val totalCount: Int,
            override val narrowDonateCount: Int,
            override val maxPage: Int,
            override val orderPriceTotal: Long,
            override val orderList: ArrayList<TelreliaDonationHistoryListItemInterface>,
    ) : TelreliaDonationHistoryListResponseInterface


    /**
     * One Telrelia order row. Nullable fields such as deliveryUrl, couponStatus or gvStatus may be
     * absent for a given order, while ticketStatus is always non-null even though ticketFlg is
     * nullable.
     */
    data class TelreliaDonationHistoryListItem(
            override val orderId: Long,
            override val deliveryStatus: String,
            override val deliveryUrl: String?,
            override val deliveryComment: String?,
            override val productId: Long?,
            override val productName: String,
            override val mainImage: String,
            override val paymentTotal: Long,
            override val shopName: String,
            override val depositDate: String,
            override val deliveryLabel: String?,
            override val deliveryDate: String,
            override val deliveryTime: String?,
            override val deliveryName: String,
            override val donationLabel: String?,
            override val deliveryReceiptCheckTarget: Boolean,
            override val deliveryReceiptCheckFlg: Boolean,
            override val achievementPercentage: Int?,
            override val couponFlg: Boolean,
            override val couponStatus: DonationHistoryCouponStatus?,
            override val couponExpireDate: LocalDate?,
            override val letterSendFlg: Boolean?,
            override val couponAllianceId: CouponAllianceId?,
            override val couponStayDeadline: LocalDate?,
            override val gvFlg: Boolean,
            override val gvStatus: DonationHistoryGvStatus?,
            override val gvDate: String?,
            override val ticketFlg: Boolean?,
            override val ticketStatus: TicketStatus,
            override val ticketExpiredDate: String?,
            override val productKindId: ProductKindId?
    ) : TelreliaDonationHistoryListItemInterface

    /**
     * Result for the other-donation category, with the same paging and total fields as the
     * Telrelia result but no narrowDonateCount.
     */
    data class OtherDonationHistoryListResponse(
            override val totalCount: Int,
            override val maxPage: Int,
            override val orderPriceTotal: Long,
            override val orderList: ArrayList<OtherDonationHistoryListItemInterface>,
    ) : OtherDonationHistoryListResponseInterface

    /**
     * Minimal row for other donations: amounts as Long, and the date, message and note as non-null
     * strings.
     */
    data class OtherDonationHistoryListItem(
            override val orderId: Long,
            override val paymentTotal: Long,
            override val paymentDate: String,
            override val message: String,
            override val note: String
    ) : OtherDonationHistoryListItemInterface


}
