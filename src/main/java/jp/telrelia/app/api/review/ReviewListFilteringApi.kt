/*
 * Retrofit POST to review/criteria with no body, emitting a ReviewCriteriaApiResponse through a
 * Single.
 */
package jp.telrelia.app.api.review

import retrofit2.http.POST as o_2
import io.reactivex.Single

interface ReviewListFilteringApi {
    @o_2("review/criteria")
    fun getCriteria(
    ): Single<ReviewCriteriaApiResponse>
}
