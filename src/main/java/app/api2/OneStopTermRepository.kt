package app.api2

import io.reactivex.Single
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopTermApi
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import retrofit2.Retrofit

class OneStopTermRepository(serviceLocator: Retrofit) :
        OneStopTermSource {
    private val api: OneStopTermApi = serviceLocator.create(OneStopTermApi::class.java)

    /** ワンストップの利用規約を取得する */
    override fun getTerm(): Single<OneStopTermResponseInterface> {
        // The detail is the term; a response without one fails as an unknown API error.
        return api.getTerm().map<OneStopTermResponseInterface> { it.result?.detail ?: throw ApiUnknownError("no result") }
    }
}
