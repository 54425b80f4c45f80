/*
 * Declares a Retrofit form POST to v3/product/list that returns one ProductListApiResponse through
 * a Single.
 */
package jp.telrelia.app.api.productlist

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProductListApi {

    /**
     * Only list_param is required; page, uuid and ss_uid are nullable, and Retrofit omits any that
     * are null.
     */
    @FormUrlEncoded
    @POST("v3/product/list")
    fun get(
        @Field("list_param")
        listParam: String,
        @Field("page")
        page: Int?,
        @Field("uuid")
        uuid: String?,
        @Field("ss_uid")
        s4UserId: String?
    ): Single<ProductListApiResponse>
}
