/*
 * Declares the Retrofit review endpoints as form-encoded POST calls, each returning an RxJava
 * Single that emits one parsed response or an error.
 */
package jp.telrelia.app.api.review

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.Single

interface ReviewListApi {
    /**
     * Values sent in the total_count_only form field of getReviewList.
     */
    object ReviewListTotalCountOnly {
        const val NOT_TOTAL_COUNT_ONLY = 0
        const val TOTAL_COUNT_ONLY = 1
    }


    /**
     * Retrofit leaves a null page or sort out of the form body, and fieldMap adds any extra filter
     * fields.
     */
    @FormUrlEncoded
    @POST("v2/review/list")
    fun getReviewList(
            @Field("total_count_only") totalCountOnly: Int,
            @Field("page") page: Int?,
            @Field("sort") sort: Int?,
            @FieldMap fieldMap: Map<String, String>
    ): Single<ReviewListApiResponse>

    @FormUrlEncoded
    @POST("v2/review/product_list")
    fun getProductReviewList(
            @Field("page") page: Int?,
            @Field("product_id") productId: Long
    ): Single<ProductReviewListApiResponse>

    @FormUrlEncoded
    @POST("review_own/list")
    fun getReviewOwnList(
            @Field("page") page: Int?,
            @Field("year") year: Int
    ): Single<ReviewOwnListApiResponse>

}
