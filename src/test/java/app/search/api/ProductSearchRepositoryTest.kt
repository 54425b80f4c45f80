package app.search.api

import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.model.search.result.SearchSortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.ApiServerStub

/**
 * The search screens' product search as the app joins it (the application component's Retrofit and
 * ProductSearchRepository, the result mapping), against the API stand-in.
 */
@RunWith(AppTestRunner::class)
class ProductSearchRepositoryTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private fun repository() =
        ((RuntimeEnvironment.getApplication() as TelreliaApplication).appComponent as DaggerTelreliaAppComponent).productSearchRepository()

    @Test
    fun keywordRefinedByCategoryAndPriceSortedByPrice() {
        // ずわいがに: 101 (20,000 yen) and 107 (15,000 yen), both カニ (11); price range 2 is 10,001-30,000 yen
        val condition = SearchCondition(sort = SearchSortOrder.PRICE_LOW, keyword = "ずわいがに",
            categoryId = listOf(SearchConditionId("11", "カニ")), priceRangeId = listOf(SearchConditionId("2", null)))

        val result = repository().search(condition, 1, null, "user-1").blockingGet()

        assertEquals(listOf(107L to 15000L, 101L to 20000L), result.list.map { it.productId to it.price })
        assertEquals("user-1", result.s4UserId)
    }

}
