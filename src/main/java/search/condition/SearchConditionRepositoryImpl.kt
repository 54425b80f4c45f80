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
import service.ServiceLocator

/**
 * Fetches the option lists for each search condition. Each list is narrowed by the other current
 * conditions but not by its own.
 */
class SearchConditionRepositoryImpl(serviceLocator: ServiceLocator) : SearchConditionRepository {
    /**
     * Every API client is created once, when the repository is constructed, and reused for all
     * calls.
     */
    private val categoryListApi: CategoryListApi = serviceLocator.create(CategoryListApi::class.java)
    private val areaListApi: AreaListApi = serviceLocator.create(AreaListApi::class.java)
    private val priceListApi: PriceListApi = serviceLocator.create(PriceListApi::class.java)
    private val shipListApi: ShipListApi = serviceLocator.create(ShipListApi::class.java)
    private val paymentListApi: PaymentListApi = serviceLocator.create(PaymentListApi::class.java)
    private val delivSelectDateSettingApi: DelivSelectDateSettingAPI = serviceLocator.create(DelivSelectDateSettingAPI::class.java)

    /**
     * Sends every condition except regionId, prefId and shopId, so the area list ignores the area
     * already chosen. Each method unwraps the response to its result list; request errors reach
     * subscribers as Single errors.
     */
    override fun searchAreas(request: SearchCondition): Single<List<SearchConditionItemByAreaInterface>> =
        areaListApi.get(
            keyword = request.keyword,
            categoryGroupId = request.categoryGroupId.toConditionIdString(),
            categoryId = request.categoryId.toConditionIdString(),
            priceRangeId = request.priceRangeId.toConditionIdString(),
            shippingId = request.shippingTypeId.toConditionIdString(),
            paymentId = request.paymentId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString()
        ).map { it.result }

    /**
     * Leaves out categoryGroupId and categoryId, so the choice of category does not narrow the
     * category list.
     */
    override fun searchCategories(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        categoryListApi.get(
            keyword = request.keyword,
            areaId = request.regionId.toConditionIdString(),
            prefId = request.prefId.toConditionIdString(),
            shopId = request.shopId.toConditionIdString(),
            priceRangeId = request.priceRangeId.toConditionIdString(),
            shippingId = request.shippingTypeId.toConditionIdString(),
            paymentId = request.paymentId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString()
        ).map { it.result }

    /**
     * Leaves out paymentId, so every payment option matching the other conditions is listed.
     */
    override fun searchPayments(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        paymentListApi.get(
            keyword = request.keyword,
            areaId = request.regionId.toConditionIdString(),
            prefId = request.prefId.toConditionIdString(),
            shopId = request.shopId.toConditionIdString(),
            categoryGroupId = request.categoryGroupId.toConditionIdString(),
            categoryId = request.categoryId.toConditionIdString(),
            priceRangeId = request.priceRangeId.toConditionIdString(),
            shippingId = request.shippingTypeId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString()
        ).map { it.result }

    /**
     * Unlike its siblings, this request passes every condition, including delivSelectDateSettingId
     * and shippingMonthId. Its arguments are named, so their order here has no effect on the call.
     */
    override fun searchDeliverySettings(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        delivSelectDateSettingApi.get(
            keyword = request.keyword,
            areaId = request.regionId.toConditionIdString(),
            prefId = request.prefId.toConditionIdString(),
            shopId = request.shopId.toConditionIdString(),
            categoryGroupId = request.categoryGroupId.toConditionIdString(),
            categoryId = request.categoryId.toConditionIdString(),
            priceRangeId = request.priceRangeId.toConditionIdString(),
            shippingId = request.shippingTypeId.toConditionIdString(),
            paymentId = request.paymentId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString()
        ).map { it.result }

    /**
     * Leaves out priceRangeId, so the price ranges are not narrowed by the range already chosen.
     */
    override fun searchPrices(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        priceListApi.get(
            keyword = request.keyword,
            areaId = request.regionId.toConditionIdString(),
            prefId = request.prefId.toConditionIdString(),
            shopId = request.shopId.toConditionIdString(),
            categoryGroupId = request.categoryGroupId.toConditionIdString(),
            categoryId = request.categoryId.toConditionIdString(),
            shippingId = request.shippingTypeId.toConditionIdString(),
            paymentId = request.paymentId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString()
        ).map { it.result }

    /**
     * Leaves out shippingTypeId, so the shipping types are not narrowed by the type already
     * chosen.
     */
    override fun searchShippings(request: SearchCondition): Single<List<SearchConditionItemInterface>> =
        shipListApi.get(
            keyword = request.keyword,
            areaId = request.regionId.toConditionIdString(),
            prefId = request.prefId.toConditionIdString(),
            shopId = request.shopId.toConditionIdString(),
            categoryGroupId = request.categoryGroupId.toConditionIdString(),
            categoryId = request.categoryId.toConditionIdString(),
            priceRangeId = request.priceRangeId.toConditionIdString(),
            paymentId = request.paymentId.toConditionIdString(),
            onestopId = request.onestopId.toConditionIdString(),
            delivSelectDateSettingId = request.delivSelectDateSettingId.toConditionIdString(),
            shippingMonthId = request.shippingMonthId.toConditionIdString(),
            regularServiceIds = request.regularServiceIds.toConditionIdString(),
            isIrregular = request.refId,
            recommendId = request.recommendIds.toConditionIdString()
        ).map { it.result }

}
