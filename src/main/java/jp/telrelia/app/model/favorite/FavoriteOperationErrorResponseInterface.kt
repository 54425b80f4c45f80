/*
 * Requires implementers to expose only a Long productId, with no other members.
 */
package jp.telrelia.app.model.favorite

interface FavoriteOperationErrorResponseInterface {
    val productId: Long
}
