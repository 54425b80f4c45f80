/*
 * Holds a rating value and whether an in-app review should be requested.
 */
package jp.telrelia.app.model.customerloyaltyrating

data class CustomerLoyaltyRatingResult(
    val rating: Int,
    val shouldRequestInAppReview: Boolean,
)
