package app.productlist.repository

import io.reactivex.Single
import retrofit2.Retrofit
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.productlist.ProductListApi
import jp.telrelia.app.model.product.ProductListApiParamsInterface
import jp.telrelia.app.model.product.ProductListResponseInterface

/**
 * リポジトリー
 *
 */
class ProductListRepository(serviceLocator: Retrofit) {
    /**
     * Looked up once at construction, so every fetch uses the same instance.
     */
    private val api = serviceLocator.create(
        ProductListApi::class.java)

    /**
     * A null page is passed through unchanged. A response without a result detail makes the
     * Single emit ApiUnknownError.
     */
    fun fetchProductList(plapi: ProductListApiParamsInterface, page: Int?, uuid: String, s4UserId:String): Single<ProductListResponseInterface> {
        return api.get(plapi.listParam!!, page, uuid, s4UserId)
            .map<ProductListResponseInterface> { response -> response.result?.detail ?: throw ApiUnknownError("no result") }
    }

}
