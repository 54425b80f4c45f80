package jp.telrelia.app.model.search

import jp.telrelia.app.api.search.condition.AreaListApiResponse
import jp.telrelia.app.api.search.condition.CategoryListApiResponse
import jp.telrelia.app.api.search.condition.DelivSelectDateSettingAPIResponse
import jp.telrelia.app.api.search.condition.PaymentListApiResponse
import jp.telrelia.app.api.search.condition.PriceListApiResponse
import jp.telrelia.app.api.search.condition.ShipListApiResponse

/**
 * The category tree has three levels: group, then Category1, then Category2 leaves. Each level
 * keeps its own id, name and count.
 */
fun CategoryListApiResponse.CategoryGroup.toSearchConditionItem() = SearchConditionItem(
    id = categoryGroupId,
    name = categoryGroupName,
    count = categoryGroupCount,
    items = categoryList1.mapNotNull { it.toSearchConditionItem() }
)

fun CategoryListApiResponse.Category1.toSearchConditionItem() = SearchConditionItem(
    id = categoryId1,
    name = categoryName1,
    count = categoryCount1,
    items = categoryList2.mapNotNull { it.toSearchConditionItem() }
)

/**
 * Leaf of the category tree, so items is null rather than an empty list.
 */
fun CategoryListApiResponse.Category2.toSearchConditionItem() = SearchConditionItem(
    id = categoryId2,
    name = categoryName2,
    count = categoryCount2,
    items = null
)

/**
 * The area tree runs region, prefecture, shop. Only shops can be marked popular, so the upper
 * levels are always false.
 */
fun AreaListApiResponse.RegionList.toSearchConditionItem() = SearchConditionItemByArea(
    id = regionId,
    name = regionName,
    count = regionCount,
    chrildren = prefList.mapNotNull { it.toSearchConditionItem() },
    lat = lat,
    lng = lng,
    isPopular = false
)


fun AreaListApiResponse.PrefList.toSearchConditionItem() = SearchConditionItemByArea(
    id = prefId,
    name = prefName,
    count = prefCount,
    chrildren = shopList.mapNotNull { it.toSearchConditionItem() },
    lat = lat,
    lng = lng,
    isPopular = false
)

/**
 * Leaf of the area tree: it has no children, and its popularity comes from detailFlg.
 */
fun AreaListApiResponse.ShopList.toSearchConditionItem() = SearchConditionItemByArea(
    id = shopId,
    name = shopName,
    count = shopCount,
    chrildren = null,
    lat = lat,
    lng = lng,
    isPopular = detailFlg
)



fun PriceListApiResponse.PriceList.toSearchConditionItem() = SearchConditionItem(
    id = priceId,
    name = priceName,
    count = priceCount,
    items = null
)

fun ShipListApiResponse.ShipList.toSearchConditionItem() = SearchConditionItem(
    id = shipId,
    name = shipName,
    count = shipCount,
    items = null
)

fun PaymentListApiResponse.PaymentListItem.toSearchConditionItem() = SearchConditionItem(
    id = paymentId,
    name = paymentName,
    count = paymentCount,
    items = null
)

/**
 * Each delivery-date option nests its shipping months as child items, one level deep.
 */
fun DelivSelectDateSettingAPIResponse.DelivSelectItem.toSearchConditionItem() = SearchConditionItem(
    id = delivSelectId,
    name = delivSelectName,
    count = delivSelectCount,
    items = shippingMonthList.map { it.toSearchConditionItem() }
)

fun DelivSelectDateSettingAPIResponse.ShippingMonthItem.toSearchConditionItem() = SearchConditionItem(
    id = shippingMonthId,
    name = shippingMonthName,
    count = shippingMonthCount,
    items = null
)
