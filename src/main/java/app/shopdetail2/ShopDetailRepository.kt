/*
 * Builds a ShopDetailApi from Retrofit and unwraps result.detail from each response; if either is
 * null, the !! throws inside map and the Single ends with that error.
 */
package app.shopdetail2

import retrofit2.Retrofit as F_2
import io.reactivex.Single
import jp.telrelia.app.api.shopdetail.ShopDetailApi
import jp.telrelia.app.model.shopdetail.ShopDetailInterface

internal class ShopDetailRepository constructor(serviceLocator: F_2) :
    ShopDetailSource {
    private val shopDetailApi: ShopDetailApi = serviceLocator.create(ShopDetailApi::class.java)

    override fun fetch(shopId: Long): Single<ShopDetailInterface> =
        shopDetailApi.get(shopId).map { it.result!!.detail!! }
}
