/*
 * Holds one banner entry of a search-result analytics payload.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * rank maps to the "banner_no" key, while the unannotated type keeps its own name as key.
 */
data class SupershipSearchResultBanner(
  @q_2(name = "banner_no") val rank: Long,
  @q_2(name = "item_id") val itemId: String,
  @q_2(name = "content_type_id") val contentTypeId: String,
  @q_2(name = "category_id") val categoryId: List<String>,
  @q_2(name = "shop_id") val shopId: String,
  val type: String,
)
