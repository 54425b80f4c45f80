/*
 * Retrofit POST to "timestamp", delivering one parsed TimestampApiResponse as an RxJava Single.
 */
package jp.telrelia.app.api.timestamp

import retrofit2.http.POST as o_2
import io.reactivex.Single

interface TimestampApi {

    @o_2("timestamp")
    fun get(): Single<TimestampApiResponse>
}
