/*
 * Turns search-condition API response records into SearchConditionItem values that all share one
 * shape of ID, name, count and children. Nested responses become trees: each parent maps its child
 * list through the next level's converter, so CategoryGroup leads to Category1 and then Category2,
 * RegionList to PrefList and then ShopList, and DelivSelectItem to ShippingMonthItem. Flat lists
 * such as price, ship and payment become single items with no children. Area entries use
 * SearchConditionItemByArea, which also copies lat and lng.
 */
package jp.telrelia.app.model.search

import jp.telrelia.app.api.search.condition.AreaListApiResponse
import jp.telrelia.app.api.search.condition.CategoryListApiResponse
import jp.telrelia.app.api.search.condition.DelivSelectDateSettingAPIResponse
import jp.telrelia.app.api.search.condition.PaymentListApiResponse
import jp.telrelia.app.api.search.condition.PriceListApiResponse
import jp.telrelia.app.api.search.condition.ShipListApiResponse

/**
 * Converting one group builds its whole category tree, because each Category1 in turn converts its
 * own categoryList2.
 */
fun CategoryListApiResponse.CategoryGroup.toSearchConditionItem() = SearchConditionItem(
    conditionID = categoryGroupId,
    name = categoryGroupName,
    count = categoryGroupCount,
    children = categoryList1.mapNotNull { it.toSearchConditionItem() }
)

fun CategoryListApiResponse.Category1.toSearchConditionItem() = SearchConditionItem(
    conditionID = categoryId1,
    name = categoryName1,
    count = categoryCount1,
    children = categoryList2.mapNotNull { it.toSearchConditionItem() }
)

/**
 * The deepest category level sets children to null rather than an empty list, which marks it as a
 * leaf.
 */
fun CategoryListApiResponse.Category2.toSearchConditionItem() = SearchConditionItem(
    conditionID = categoryId2,
    name = categoryName2,
    count = categoryCount2,
    children = null
)

/**
 * detailFlg is fixed to false for region and PrefList entries, and only ShopList entries copy it
 * from the response.
 */
fun AreaListApiResponse.RegionList.toSearchConditionItem() = SearchConditionItemByArea(
    conditionID = regionId,
    name = regionName,
    count = regionCount,
    children = prefList.mapNotNull { it.toSearchConditionItem() },
    lat = lat,
    lng = lng,
    detailFlg = false
)


fun AreaListApiResponse.PrefList.toSearchConditionItem() = SearchConditionItemByArea(
    conditionID = prefId,
    name = prefName,
    count = prefCount,
    children = shopList.mapNotNull { it.toSearchConditionItem() },
    lat = lat,
    lng = lng,
    detailFlg = false
)

fun AreaListApiResponse.ShopList.toSearchConditionItem() = SearchConditionItemByArea(
    conditionID = shopId,
    name = shopName,
    count = shopCount,
    children = null,
    lat = lat,
    lng = lng,
    detailFlg = detailFlg
)



fun PriceListApiResponse.PriceList.toSearchConditionItem() = SearchConditionItem(
    conditionID = priceId,
    name = priceName,
    count = priceCount,
    children = null
)

fun ShipListApiResponse.ShipList.toSearchConditionItem() = SearchConditionItem(
    conditionID = shipId,
    name = shipName,
    count = shipCount,
    children = null
)

fun PaymentListApiResponse.PaymentListItem.toSearchConditionItem() = SearchConditionItem(
    conditionID = paymentId,
    name = paymentName,
    count = paymentCount,
    children = null
)

/**
 * Each shipping month becomes one child item, kept in response order.
 */
fun DelivSelectDateSettingAPIResponse.DelivSelectItem.toSearchConditionItem() = SearchConditionItem(
    conditionID = delivSelectId,
    name = delivSelectName,
    count = delivSelectCount,
    children = shippingMonthList.map { it.toSearchConditionItem() }
)

fun DelivSelectDateSettingAPIResponse.ShippingMonthItem.toSearchConditionItem() = SearchConditionItem(
    conditionID = shippingMonthId,
    name = shippingMonthName,
    count = shippingMonthCount,
    children = null
)
