/*
 * Retrofit service returning RxJava types: a POST that fetches the review rule and a form-encoded
 * POST that registers a review.
 */
package jp.telrelia.app.api.review

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BelroRaApi {
    @POST("review/rule")
    fun getReviewRule(): Single<ReviewRuleApiResponse>

    /**
     * The Completable only signals success or failure, so no response body is parsed.
     */
    @POST("review/regist")
    @FormUrlEncoded
    fun register(
            @Field("order_detail_id") orderDetailId: Long,
            @FieldMap fieldMap: Map<String, String?>
    ): Completable
}
