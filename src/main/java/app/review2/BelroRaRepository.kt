/*
 * Declares the two calls behind posting a review: send the entered form values, and fetch the
 * review rules.
 */
package app.review2

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

interface BelroRaRepository {
    /**
     * Completes with no value, so only success or an error comes back.
     */
    fun postReview(facilityId: Long, values: Map<BelroRaFormItem, String>): Completable

    fun getReviewRule(): Single<ReviewRuleResponseInterface>
}
