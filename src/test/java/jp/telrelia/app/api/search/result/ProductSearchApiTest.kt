package jp.telrelia.app.api.search.result

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.model.search.result.OtherItemIconKind
import jp.telrelia.app.model.search.result.OtherItemKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/** Keyword search through the app's ProductSearchApi and its Moshi models, against the API stand-in. */
class ProductSearchApiTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    @Test
    fun keywordSearchReturnsOnlyMatchingProductsInPriceOrder() {
        // The same Moshi setup as the app's DI (KotlinJsonAdapterFactory plus the enum adapters the search model needs)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(ProductStatus.JsonAdapter()).add(OtherItemKind.JsonAdapter())
            .add(OtherItemIconKind.JsonAdapter()).add(ProductShippingType.JsonAdapter()).build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(ProductSearchApi::class.java)

        val response = api.get("1", "pri_low", null, "ずわいがに", null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null).blockingGet()

        val detail = response.result!!.detail!!
        assertEquals(2L, detail.count)
        assertEquals(listOf(107L, 101L), detail.list.map { it.productId })
        assertEquals("ずわいがに", response.result!!.searchList!!.single().value)
    }
}
