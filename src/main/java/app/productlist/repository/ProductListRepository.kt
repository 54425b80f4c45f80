package app.productlist.repository

import app.servicelocator.ServiceLocator
import io.reactivex.Single
import jp.telrelia.app.api.productlist.ProductListApi
import jp.telrelia.app.model.product.ProductListApiParamsInterface
import jp.telrelia.app.model.product.ProductListResponseInterface

/**
 * リポジトリー
 *
 */
class ProductListRepository(serviceLocator: ServiceLocator):ProductListSource{
    /**
     * Looked up once at construction, so every fetch uses the same instance.
     */
    private val api = serviceLocator.get(
        ProductListApi::class.java)

    /**
     * A null page is passed through unchanged. If the response is not this interface, the cast
     * throws and the Single emits an error.
     */
    override fun fetchProductList(plapi: ProductListApiParamsInterface, page: Int?, uuid: String, s4UserId:String): Single<ProductListResponseInterface> {
        return api.get(plapi.getListParam(), page, uuid, s4UserId)
            .map { response -> response as ProductListResponseInterface }
    }

}
