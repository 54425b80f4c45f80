package app.review2

import retrofit2.Retrofit as F_2
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.error.mapOnApiDetailError
import jp.telrelia.app.api.review.BelroRaApi
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

class ReviewRepository2(serviceLocator: F_2) : BelroRaRepository {
    val api: BelroRaApi = serviceLocator.create(BelroRaApi::class.java)

    override fun postReview(
        facilityId: Long,
        values: Map<BelroRaFormItem, String>
    ): Completable {
        // Form values are flattened to a field map before posting; a validation error with its
        // detail becomes the review's validation error (its messages by field), others go bare.
        return api.register(facilityId, FormItemInterface.run { values.toFieldMap() })
            .mapOnApiDetailError { app.dispatch.ValueExtractor(6)(it) as Throwable }
    }

    override fun getReviewRule(): Single<ReviewRuleResponseInterface> {
        // Widens the response to the interface type so it matches the declared Single type.
        return api.getReviewRule()
            .map<ReviewRuleResponseInterface> { it.result?.detail ?: throw ApiUnknownError("no result") }
    }
}
