package jp.telrelia.app.api.home

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.api.productlist.ProductListApi
import jp.telrelia.app.model.ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS
import jp.telrelia.app.model.home.HomeChildTabListKind
import jp.telrelia.app.model.home.HomeTabListKind
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/** The home tab list (HomeApi) and each product tab's list (ProductListApi) with the app's Moshi models, against the API stand-in. */
class HomeTabApiTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    @Test
    fun homeTabsListTheirProducts() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(HomeTabListKind.JsonAdapter()).add(HomeChildTabListKind.JsonAdapter())
            .add(ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS()).add(ProductStatus.JsonAdapter()).add(ProductShippingType.JsonAdapter()).build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val listParam = moshi.adapter(Map::class.java)

        val tabs = retrofit.create(HomeApi::class.java).get("2024").blockingGet().result!!.tabs!!.tabsList
        assertEquals(listOf(HomeTabListKind.SINGLE_LIST, HomeTabListKind.MULTI_LIST, HomeTabListKind.WEB_VIEW), tabs.map { it.listKind })

        val products = retrofit.create(ProductListApi::class.java)
        val ranking = products.get(listParam.toJson(tabs[0].listParam), null, "uuid", null).blockingGet().result!!.detail!!
        assertTrue(ranking.rankingFlg)
        assertEquals(listOf(104L, 102L, 101L, 103L, 105L, 107L, 106L), ranking.products.map { it.productId })

        val meat = tabs[1].childTabsList!!.first { it.name == "肉" }
        val child = products.get(listParam.toJson(meat.listParam), null, "uuid", null).blockingGet().result!!.detail!!
        assertEquals(listOf(103L, 104L), child.products.map { it.productId })
    }
}
