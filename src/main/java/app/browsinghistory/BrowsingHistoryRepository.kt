/*
 * Posts browsing history for a uuid through the API service that Retrofit creates.
 */
package app.browsinghistory

import retrofit2.Retrofit
import io.reactivex.Completable
import jp.telrelia.app.api.browsinghistory.BrowsingHistoryApi

class BrowsingHistoryRepository(serviceLocator: Retrofit) {
    private val api = serviceLocator.create(BrowsingHistoryApi::class.java)

    fun addBrowsingHistory(uuid: String, commodityIds: List<*>): Completable {
        // Each element's toString is joined, so [3, 7] becomes "3,7".
        val s= commodityIds.joinToString(",")
        return api.add(uuid,s)
    }

}
