/*
 * Product fields for a recommendation; price is non-null here, and a sessionId is added.
 */
package jp.telrelia.app.model.favorite

interface RecommendItemInterface {
    val productId: Long
    val mainListImage: String?
    val name: String?
    val price: Long
    val reviewStar: Double
    val reviewCount: Long
    val sessionId: String?
}
