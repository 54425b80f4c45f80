/*
 * Adapts the Retrofit-created My Number API to the repository interface. Both start requests parse
 * the year and join the application IDs before calling start. They differ only in the leading
 * argument (2 with a destination, 1 with null). The fetch unwraps the response detail.
 */
package app.api2

import io.reactivex.Single
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopMyNumberApi
import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface
import retrofit2.Retrofit

class MyNumberRepository(serviceLocator: Retrofit) : OneStopMyNumberApi2 {
    private val api: OneStopMyNumberApi = serviceLocator.create(OneStopMyNumberApi::class.java)

    override fun requestMyNumberNameDivide(year: String, localGovernmentsCd: Long, applicationIdList: ArrayList<Long>, destination: String): Single<Any> {
        // A year that is not an integer throws here, synchronously when the method is called,
        // before any Single exists, so callers see an exception rather than onError.
        val yearInt = year.toIntOrNull() ?: throw ApiUnknownError("invalid year")
        // For example [10, 20] becomes "10,20"; an empty list gives an empty string.
        val applicationIds = applicationIdList.joinToString(",")
        return api.start(2, yearInt, localGovernmentsCd, applicationIds, destination)
            .map { it }
    }

    override fun requestMyNumberNameDivideBatch(year: String, localGovernmentsCd: Long, applicationIdList: ArrayList<Long>): Single<Any> {
        val yearInt = year.toIntOrNull() ?: throw ApiUnknownError("invalid year")
        val applicationIds = applicationIdList.joinToString(",")
        return api.start(1, yearInt, localGovernmentsCd, applicationIds, null)
            .map { it }
    }

    override fun getMyNumberNameDivide(userId: String): Single<OneStopMyNumberNameDivideResponseInterface> {
        // A null result or detail fails the Single with ApiUnknownError.
        return api.getNameDivide(userId)
            .map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }
}
