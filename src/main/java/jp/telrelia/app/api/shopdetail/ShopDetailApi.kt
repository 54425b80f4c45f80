/*
 * Declares a Retrofit call that posts the shop id as a form field to municipality/detail and emits
 * one parsed response.
 */
package jp.telrelia.app.api.shopdetail

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import io.reactivex.Single

interface ShopDetailApi {
    @e_2
    @o_2("municipality/detail")
    fun get(
        @c_2("shop_id") shopId: Long
    ): Single<ShopDetailApiResponse>
}
