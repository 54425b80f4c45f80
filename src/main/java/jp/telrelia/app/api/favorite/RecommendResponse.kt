/*
 * Moshi models for recommendations: a wrapper that reads the "recommend" array, and the items that
 * array holds.
 */
package jp.telrelia.app.api.favorite

import com.squareup.moshi.Json
import jp.telrelia.app.model.favorite.RecommendItemInterface

/**
 * おすすめ情報
 */
class RecommendResponse {

    data class Recommend(@Json(name = "recommend") val posts: List<RecommendItem>)

    /**
     * reviewStar reads "review_level", not "review_star" as favorite items do. sessionId is a var,
     * so it can be set after parsing.
     */
    data class RecommendItem(@Json(name = "product_id") override val productId: Long,
                             override val name: String?,
                             @Json(name = "main_list_image") override val mainListImage: String?,
                             override val price: Long,
                             @Json(name = "review_count") override val reviewCount: Long,
                             @Json(name = "review_level") override val reviewStar: Double,
                             override var sessionId: String?) : RecommendItemInterface
}
