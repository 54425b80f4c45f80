/*
 * Retrofit declaration of a body-less POST to onestop/terms that emits the parsed reply once.
 */
package jp.telrelia.app.api.onestop

import io.reactivex.Single
import retrofit2.http.POST

interface OneStopTermApi {
    @POST("onestop/terms")
    fun getTerm(): Single<OneStopTermApiResponse>
}
