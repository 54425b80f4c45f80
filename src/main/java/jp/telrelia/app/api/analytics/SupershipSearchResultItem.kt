/*
 * Holds one ranked item entry of a search-result analytics payload.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json as q_2

/**
 * rank maps to the "no" key, and type keeps its own name.
 */
data class SupershipSearchResultItem(
  @q_2(name = "no") val rank: Long,
  @q_2(name = "item_id") val itemId: String,
  @q_2(name = "category_id") val categoryId: List<String>,
  @q_2(name = "shop_id") val shopId: String,
  val type: String,
)
