/*
 * Declares the Retrofit form-encoded POST calls that fetch one page of news and mark one news item
 * read, each returning a single-result RxJava Single.
 */
package jp.telrelia.app.api.news

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewsApi {
    @FormUrlEncoded
    @POST("news/list")
    fun get(@Field("page") page: Int): Single<NewsApiResponse>

    @FormUrlEncoded
    @POST("news_unread/insert")
    fun read(@Field("news_id") newsId: Long): Single<NewsReadResponse>
}
