/*
 * Sends search analytics events to the Supership event API: suggestion clicks and impressions,
 * search-result impressions, product clicks and tip clicks. Each log method stamps the event with
 * the current time in whole seconds and with fixed platform and service names. It then builds the
 * request body and fires it on the IO scheduler without waiting for the result. Request failures
 * become a response value in an error handler, so none reach the caller. All subscriptions live in
 * one CompositeDisposable, which dispose() cancels.
 */
package app.analytics3

import app.search.list.SearchResultItem
import app.search.result.ApiErrorToResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.analytics.SupershipClickProductEvent
import jp.telrelia.app.api.analytics.SupershipClickProductParams
import jp.telrelia.app.api.analytics.SupershipClickSuggestionEvent
import jp.telrelia.app.api.analytics.SupershipClickSuggestionParams
import jp.telrelia.app.api.analytics.SupershipClickTipEvent
import jp.telrelia.app.api.analytics.SupershipClickTipParams
import jp.telrelia.app.api.analytics.SupershipEventType
import jp.telrelia.app.api.analytics.SupershipItemType
import jp.telrelia.app.api.analytics.SupershipLogEventApi
import jp.telrelia.app.api.analytics.SupershipLogEventApiResponse
import jp.telrelia.app.api.analytics.SupershipSearchQueries
import jp.telrelia.app.api.analytics.SupershipSearchResultBanner
import jp.telrelia.app.api.analytics.SupershipSearchResultEvent
import jp.telrelia.app.api.analytics.SupershipSearchResultItem
import jp.telrelia.app.api.analytics.SupershipSearchResultParams
import jp.telrelia.app.api.analytics.SupershipSuggestImpressionEvent
import jp.telrelia.app.api.analytics.SupershipSuggestImpressionParams
import jp.telrelia.app.api.analytics.SupershipSuggestItem
import jp.telrelia.app.api.analytics.SupershipSuggestQuery
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionIdsToQueryString
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.model.search.result.SearchRefId
import jp.telrelia.app.model.search.result.SearchResultPageItem
import retrofit2.Retrofit as ServiceLocator
import search.SearchResultOtherItem

class SupershipEventLogger(serviceLocator: ServiceLocator) : SupershipDispatcher {
    /**
     * Retrofit builds the API client once per logger from the SupershipLogEventApi interface.
     */
    val api: SupershipLogEventApi = serviceLocator.create(SupershipLogEventApi::class.java)

    /**
     * Holds the subscription of each request sent, so dispose() can cancel any that are still
     * running.
     */
    val disposables = CompositeDisposable()

    /**
     * Reports a tap on a suggested keyword, with its rank and the suggest query ID it came from.
     */
    override fun logClickSuggestion(
        keyword: String,
        suggestQueryId: String,
        hashCustomerId: String,
        itemRank: Long,
    ) {
        // Integer division by 1000 truncates, so 1700000000999 ms becomes 1700000000 seconds.
        val timestamp =
            System.currentTimeMillis() / TIME_STAMP
        // Subscribed on the IO scheduler with no callbacks. onErrorReturn turns any failure into a
        // logged fallback response, so no error reaches the empty subscribe().
        disposables.add(
            api
                .clickSuggestionEvent(
                    SupershipClickSuggestionEvent(
                        serviceName = ORGANIZATION_ID,
                        eventType = SupershipEventType.SUGGEST_CLICK.value,
                        platform = PLATFORM,
                        customerId = hashCustomerId,
                        timestamp = timestamp,
                        params = SupershipClickSuggestionParams(
                            queryId = suggestQueryId,
                            rank = itemRank,
                            keyword = keyword
                        )
                    ),
                )
                .onErrorReturn(ClickSuggestErrorHandler())
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Reports which keywords were suggested for the typed keyword.
     */
    override fun logSuggestImpression(
        keyword: String,
        suggestedKeywords: List<String>,
        suggestQueryId: String,
        hashCustomerId: String,
    ) {
        val timestamp = System.currentTimeMillis() / TIME_STAMP
        // Suggested keywords are ranked from 1 in list order, so ["a", "b"] is sent as items (1,
        // "a") and (2, "b"). An empty list sends no items.
        disposables.add(
            api
                .suggestionShownEvent(
                    SupershipSuggestImpressionEvent(
                        serviceName = ORGANIZATION_ID,
                        eventType = SupershipEventType.SUGGEST_IMPRESSION.value,
                        platform =PLATFORM,
                        customerId = hashCustomerId,
                        timestamp = timestamp,
                        params =
                        SupershipSuggestImpressionParams(
                            queryId = suggestQueryId,
                            requests = SupershipSuggestQuery(keyword),
                            items =
                            suggestedKeywords.mapIndexed { index, itemKeyword ->
                                SupershipSuggestItem(
                                    (index + 1).toLong(),
                                    itemKeyword
                                )
                            },
                        ),
                    ),
                )
                .onErrorReturn(SuggestImpressionErrorHandler())
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Reports the products shown for one search response, and banners on the first page only,
     * together with the condition that produced the search.
     */
    override fun logSearchResult(
        productSearchResponseInterface: ProductSearchResponseInterface,
        condition: SearchCondition,
    ) {
        val timestamp = System.currentTimeMillis() / TIME_STAMP
        // A SearchResultPageItem limits reporting to countInLastPage items, taken from the front
        // of the list. Any other response reports its whole list. For example, countInLastPage 10
        // with 40 items sends items 1 to 10.
        val pageProductCount =
            (productSearchResponseInterface as? SearchResultPageItem)
                ?.countInLastPage
                ?: productSearchResponseInterface.list.size
        val supershipSearchResultItems =
            productSearchResponseInterface
                .list
                .take(pageProductCount)
                .map {
                    // A comma-separated category string becomes a list, so "12,34" gives ["12",
                    // "34"]. A null or empty string gives an empty list rather than [""].
                    val categoryIds: List<String> =
                        it.categoryId?.ifEmpty { null }?.let { catId ->
                            catId.split(",")
                        } ?: listOf()

                    // A missing shop ID is sent as an empty string, and a missing item type falls
                    // back to the default type value.
                    SupershipSearchResultItem(
                        rank = it.itemRank,
                        itemId = it.productId.toString(),
                        categoryId = categoryIds,
                        shopId = it.shopId ?: "",
                        type = it.itemType ?: SupershipItemType.DEFAULT.value,
                    )
                }

        // Banners are only reported for the first page.
        val bannerItems =
            if ((productSearchResponseInterface.fromCount ?: 1) > 1) {
                // A null fromCount counts as 1, so banners are sent; fromCount 31 sends none.
                null
            } else {
                // Banners come from the response's other items. If there are none, banners is null
                // rather than an empty list.
                productSearchResponseInterface
                    .others
                    ?.otherList
                    ?.map {
                        val categoryIds: List<String> = it.categoryId
                            ?.ifEmpty { null }
                            ?.let { catId ->
                                catId
                                    .split(
                                        ",",
                                    )
                            } ?: listOf()

                        // A banner with no rank is sent with rank -1, and one with no banner ID
                        // with an empty ID. The type is always the banner type.
                        SupershipSearchResultBanner(
                            rank = it.s4ItemRank ?: -1,
                            itemId = it.bannerId ?: "",
                            categoryId = categoryIds,
                            shopId = it.shopId ?: "",
                            type = SupershipItemType.BANNER.value,
                            contentTypeId = it.contentTypeId.orEmpty()
                        )
                    }
            }
        // Total hits adds the organic and ad counts, e.g. 120 + 5 = 125. An empty ads query ID is
        // sent as null. The requested count is fixed at 30, and each ID set in the condition
        // becomes a query string.
        val params =
            SupershipSearchResultParams(
                queryId = productSearchResponseInterface.latestQueryId,
                s4QueryId = productSearchResponseInterface.latestS4QueryId,
                s4AdsQueryId =
                productSearchResponseInterface.latestAdsQueryId.ifEmpty { null },
                totalHits =
                productSearchResponseInterface.count +
                        productSearchResponseInterface.adsCount,
                requests =
                SupershipSearchQueries(
                    sort = condition.sort.typeName,
                    count = 30,
                    keyword = condition.keyword,
                    regionId = condition.regionId.SearchConditionIdsToQueryString(),
                    prefId = condition.prefId.SearchConditionIdsToQueryString(),
                    shopId = condition.shopId.SearchConditionIdsToQueryString(),
                    categoryId = condition.categoryId.SearchConditionIdsToQueryString(),
                    priceRangeId = condition.priceRangeId.SearchConditionIdsToQueryString(),
                    shippingTypeId = condition.shippingTypeId.SearchConditionIdsToQueryString(),
                    paymentId = condition.paymentId.SearchConditionIdsToQueryString(),
                    onestopId = condition.onestopId.SearchConditionIdsToQueryString(),
                    delivSelectDateSettingFlg =
                    condition.delivSelectDateSettingId.SearchConditionIdsToQueryString(),
                    shippingMonthId = condition.shippingMonthId.SearchConditionIdsToQueryString(),
                ),
                items = supershipSearchResultItems,
                banners = bannerItems,
                refId = condition.refId ?: SearchRefId.SEARCH.value,
                recommendId =
                condition.recommendIds.SearchConditionIdsToQueryString(),
            )

        // The session ID reuses the latest query ID, and the customer ID is the response's
        // s4UserId.
        val event =
            SupershipSearchResultEvent(
                timestamp = timestamp,
                customerId = productSearchResponseInterface.s4UserId,
                sessionId = productSearchResponseInterface.latestQueryId,
                eventType = SupershipEventType.IMPRESSION.value,
                platform = PLATFORM,
                params = params,
                serviceName = ORGANIZATION_ID,
            )

        disposables.add(
            api
                .logEvent(event)
                .onErrorReturn(SearchResultErrorHandler())
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Reports a tap on a product in the search list, reusing the query IDs, rank and ref ID that
     * the item carries.
     */
    override fun logClickProduct(product: SearchResultItem.SearchResultProductViewItem) {
        val timestamp = System.currentTimeMillis() / TIME_STAMP
        val eventType = SupershipEventType.CLICK
        val params =
            SupershipClickProductParams(
                queryId = product.queryId,
                s4QueryId = product.s4QueryId,
                rank = product.itemRank,
                itemId = product.productId.toString(),
                groupId = product.productGroupId,
                categoryId =
                product.categoryId?.ifEmpty { null }?.let { calId ->
                    calId.split(
                        ",",
                    )
                } ?: listOf(),
                shopId = product.shopId ?: "",
                refId = product.refId ?: SearchRefId.SEARCH.value,
                type = product.itemType ?: SupershipItemType.DEFAULT.value,
            )

        // The session ID is the same query ID that is placed in params.
        disposables.add(
            api
                .clickProductEvent(
                    SupershipClickProductEvent(
                        timestamp = timestamp,
                        customerId = product.s4UserId,
                        sessionId = params.queryId,
                        eventType = eventType.value,
                        params = params,
                        platform = PLATFORM,
                        serviceName = ORGANIZATION_ID
                    )
                )
                .onErrorReturn(ClickProductErrorHandler())
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Reports a tap on a banner-type item. Missing IDs become empty strings, a missing rank
     * becomes -1, and the same query ID fills both queryId and sessionId.
     */
    override fun logClickTip(product: SearchResultOtherItem) {
        val timestamp = System.currentTimeMillis() / TIME_STAMP
        val params =
            SupershipClickTipParams(
                queryId = product.queryId.orEmpty(),
                sessionId = product.queryId.orEmpty(),
                rank = product.itemRank ?: -1,
                itemId = product.bannerId.orEmpty(),
                contentTypeId = product.contentTypeId.orEmpty(),
                categoryId =
                product.categoryId?.ifEmpty { null }?.let {
                    it.split(
                        ",",
                    )
                } ?: listOf(),
                shopId = product.shopId ?: "",
                refId = product.refId ?: SearchRefId.SEARCH.value,
                type = SupershipItemType.BANNER.value,
            )

        // Unlike the other methods, errors go through ApiErrorToResponse(1), whose result is cast
        // to this API's response type.
        disposables.add(
            api
                .clickTipEvent(
                    SupershipClickTipEvent(
                        customerId = product.s4UserId,
                        eventType = SupershipEventType.CLICK.value,
                        params = params,
                        platform = PLATFORM,
                        serviceName = ORGANIZATION_ID,
                        timestamp = timestamp,
                    ),
                )
                .onErrorReturn { ApiErrorToResponse(1).apply(it) as SupershipLogEventApiResponse }
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Disposes every tracked subscription, cancelling requests still in flight. A disposed
     * CompositeDisposable also disposes anything added later, so later log calls are cancelled as
     * soon as they are added.
     */
    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        private const val PLATFORM = "android_app"
        private const val ORGANIZATION_ID = "telrelia"
        /**
         * Divisor that turns milliseconds into seconds for every event timestamp.
         */
        private const val TIME_STAMP = 1000
    }
}
