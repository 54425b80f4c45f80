/*
 * Retrofit interface with three form-encoded POST calls for favorites: a paged, sorted list, plus
 * add and remove by product id. Each call returns an RxJava Single.
 */
package jp.telrelia.app.api.favorite

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The list call uses a v2 path, while add and remove share one operation response type.
 */
interface FavoriteApi {
    /**
     * お気に入りリスト
     */
    @POST("v2/favorite/list")
    @FormUrlEncoded
    fun get(@Field("page") page: Int,
                @Field("sort") sort: String,
                @Field("delete") delete: Int): Single<FavoriteApiResponse>

    /**
     * お気に入り削除
     */
    @POST("favorite/delete")
    @FormUrlEncoded
    fun remove(@Field("product_id") productId: Long): Single<FavoriteOperationResponse>

    /**
     * お気に入り追加
     */
    @POST("favorite/add")
    @FormUrlEncoded
    fun add(@Field("product_id") productId: Long): Single<FavoriteOperationResponse>
}
