package app.mapper

import jp.telrelia.app.model.favorite.FavoriteProductIdInterface
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface

/** The product a review list is about, as the products whose favourite flags the store keeps. */
fun ProductReviewListProductItemInterface.extractIds(): List<FavoriteProductIdInterface> = listOf(this)
