/*
 * Fetches the option lists for each search filter (areas, categories, payments, delivery-date
 * settings, prices and shipping types) from separate Retrofit APIs, using the user's current
 * SearchCondition as query parameters. Each method copies the condition's fields into one API call
 * and converts id fields with toConditionIdString, while keyword and refId pass through unchanged.
 * Each method then turns the response's list into search condition items. The API proxies are
 * built once at construction and shared by all calls, and the methods are independent of each
 * other, with no required call order.
 */
package search.condition

import io.reactivex.Single
import jp.telrelia.app.api.search.condition.AreaListApi
import jp.telrelia.app.api.search.condition.CategoryListApi
import jp.telrelia.app.api.search.condition.DelivSelectDateSettingAPI
import jp.telrelia.app.api.search.condition.PaymentListApi
import jp.telrelia.app.api.search.condition.PriceListApi
import jp.telrelia.app.api.search.condition.ShipListApi
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.toConditionIdString
import jp.telrelia.app.model.search.toSearchConditionItem
import retrofit2.Retrofit as ServiceLocator

/**
 * The constructor needs a configured Retrofit instance (aliased as ServiceLocator), because every
 * API below is created from it immediately.
 */
class SearchConditionRepositoryImpl(serviceLocator: ServiceLocator) : SearchConditionRepository {
    /**
     * Retrofit.create returns a proxy that performs the HTTP request for each interface method.
     * Creating it once here lets every search call reuse the same proxy.
     */
    private val categoryListApi: CategoryListApi = serviceLocator.create(CategoryListApi::class.java)
    private val areaListApi: AreaListApi = serviceLocator.create(AreaListApi::class.java)
    private val priceListApi: PriceListApi = serviceLocator.create(PriceListApi::class.java)
    private val shipListApi: ShipListApi = serviceLocator.create(ShipListApi::class.java)
    private val paymentListApi: PaymentListApi = serviceLocator.create(PaymentListApi::class.java)
    private val delivSelectDateSettingApi: DelivSelectDateSettingAPI = serviceLocator.create(DelivSelectDateSettingAPI::class.java)

    /**
     * Sends every filter except region, prefecture and shop, so the area list is narrowed only by
     * the other active conditions. A null result, detail or regionList in the response yields an
     * empty list rather than an error, while network or parsing failures still reach the
     * subscriber as Single errors.
     */
    override fun searchAreas(request: SearchCondition): Single<List<SearchConditionItemByAreaInterface>> =
        areaListApi.get(
            keyword = request.keyword,
            categoryGroupID = request.categoryGroupId.toConditionIdString(),
            categoryID = request.categoryId.toConditionIdString(),
            priceRangeID = request.priceRangeId.toConditionIdString(),
            shippingTypeID = request.shippingTypeId.toConditionIdString(),
            paymentID = request.paymentId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthID = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString()
        ).map { response -> response.result?.detail?.regionList.orEmpty().map { it.toSearchConditionItem() } }

    /**
     * Leaves out categoryGroupId and categoryId, so the category groups returned depend only on
     * the other filters. If the response has no categoryGroupList at any level, the Single emits
     * an empty list.
     */
    override fun searchCategories(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        categoryListApi.get(
            keyword = request.keyword,
            regionID = request.regionId.toConditionIdString(),
            prefID = request.prefId.toConditionIdString(),
            shopID = request.shopId.toConditionIdString(),
            priceRangeID = request.priceRangeId.toConditionIdString(),
            shippingTypeID = request.shippingTypeId.toConditionIdString(),
            paymentID = request.paymentId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthID = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString()
        ).map { response -> response.result?.detail?.categoryGroupList.orEmpty().map { it.toSearchConditionItem() } }

    /**
     * Every filter except paymentId is sent. A missing paymentList (or missing result or detail)
     * maps to an empty list.
     */
    override fun searchPayments(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        paymentListApi.get(
            keyword = request.keyword,
            regionID = request.regionId.toConditionIdString(),
            prefID = request.prefId.toConditionIdString(),
            shopID = request.shopId.toConditionIdString(),
            categoryGroupID = request.categoryGroupId.toConditionIdString(),
            categoryID = request.categoryId.toConditionIdString(),
            priceRangeID = request.priceRangeId.toConditionIdString(),
            shippingTypeID = request.shippingTypeId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthID = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString()
        ).map { response -> response.result?.detail?.paymentList.orEmpty().map { it.toSearchConditionItem() } }

    /**
     * Unlike the other lists, this request also includes the delivery-date setting filter itself,
     * and it passes the shipping month under the parameter name shippingMonth. Missing
     * delivSelectItem data gives an empty list.
     */
    override fun searchDeliverySettings(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        delivSelectDateSettingApi.get(
            keyword = request.keyword,
            regionID = request.regionId.toConditionIdString(),
            prefID = request.prefId.toConditionIdString(),
            shopID = request.shopId.toConditionIdString(),
            categoryGroupID = request.categoryGroupId.toConditionIdString(),
            categoryID = request.categoryId.toConditionIdString(),
            priceRangeID = request.priceRangeId.toConditionIdString(),
            shippingTypeID = request.shippingTypeId.toConditionIdString(),
            paymentID = request.paymentId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonth = request.shippingMonthId.toConditionIdString()
        ).map { response -> response.result?.detail?.delivSelectItem.orEmpty().map { it.toSearchConditionItem() } }

    /**
     * The price range filter is left out so that price options reflect the remaining conditions. A
     * null priceList maps to an empty list.
     */
    override fun searchPrices(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        priceListApi.get(
            keyword = request.keyword,
            regionID = request.regionId.toConditionIdString(),
            prefID = request.prefId.toConditionIdString(),
            shopID = request.shopId.toConditionIdString(),
            categoryGroupID = request.categoryGroupId.toConditionIdString(),
            categoryID = request.categoryId.toConditionIdString(),
            shippingTypeID = request.shippingTypeId.toConditionIdString(),
            paymentID = request.paymentId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthID = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString()
        ).map { response -> response.result?.detail?.priceList.orEmpty().map { it.toSearchConditionItem() } }

    /**
     * The shipping type filter is left out, and all the other conditions are sent. If the response
     * has no shipList at any level, the result is an empty list.
     */
    override fun searchShippings(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        shipListApi.get(
            keyword = request.keyword,
            regionID = request.regionId.toConditionIdString(),
            prefID = request.prefId.toConditionIdString(),
            shopID = request.shopId.toConditionIdString(),
            categoryGroupID = request.categoryGroupId.toConditionIdString(),
            categoryID = request.categoryId.toConditionIdString(),
            priceRangeID = request.priceRangeId.toConditionIdString(),
            paymentID = request.paymentId.toConditionIdString(),
            onestopID = request.onestopId.toConditionIdString(),
            delivSelectDateSettingFlg = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthID = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            refId = request.refId,
            recommendIds = request.recommendIds.toConditionIdString()
        ).map { response -> response.result?.detail?.shipList.orEmpty().map { it.toSearchConditionItem() } }

}
