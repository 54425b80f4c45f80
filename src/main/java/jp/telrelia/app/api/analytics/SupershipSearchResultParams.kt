/*
 * Search details nested in the analytics event: query ids, hit count, requests, items and banners.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * Omitting items in a Kotlin call gives an empty list; the ads query id, banners and recommend id
 * may be null.
 */
data class SupershipSearchResultParams(
  @q_2(name = "query_id") val queryId: String,
  @q_2(name = "s4_query_id") val s4QueryId: String,
  @q_2(name = "s4_ads_query_id") val s4AdsQueryId: String?,
  @q_2(name = "total_hits") val totalHits: Long,
  val requests: SupershipSearchQueries,
  val items: List<SupershipSearchResultItem>? = emptyList(),
  val banners: List<SupershipSearchResultBanner>?,
  @q_2(name = "ref_id") val refId: String,
  @q_2(name = "recommend_id") val recommendId: String?,
)
