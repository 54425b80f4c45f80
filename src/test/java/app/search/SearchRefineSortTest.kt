package app.search

import app.search.api.ProductSearchRepository
import app.teltevo.SearchConditionMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.model.search.result.OtherItemIconKind
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.model.search.result.SearchSortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import search.condition.SearchConditionRepositoryImpl
import server.ApiServerStub

/**
 * Keyword search, refine by category and sort by price as the search screens chain them: the refine
 * list comes from SearchConditionRepositoryImpl, the chosen row becomes a condition id, and
 * ProductSearchRepository runs the refined, sorted search against the API stand-in.
 */
class SearchRefineSortTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory())
            .add(ProductStatus.JsonAdapter()).add(OtherItemKind.JsonAdapter()).add(OtherItemIconKind.JsonAdapter())
            .add(ProductShippingType.JsonAdapter()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    @Test
    fun keywordRefinedByCategoryAndSortedByPrice() {
        val keyword = SearchCondition(keyword = " ずわいがに ").formatKeyword()
        // Refine list for the keyword: only the seafood group has matches, with its crab row
        val groups = SearchConditionRepositoryImpl(retrofit).searchCategories(keyword).blockingGet()
        val seafood = groups.single { it.count > 0 }
        val crab = SearchConditionMapper.toSecondItem(seafood.children!!.single { it.count > 0 }, SearchConditionRefineType.CATEGORY)
        assertEquals(2L, seafood.count)

        val refined = keyword.copy(sort = SearchSortOrder.PRICE_HIGH,
            categoryId = listOf(SearchConditionId(crab.conditionID, crab.name)), priceRangeId = listOf(SearchConditionId("2", "10,001円〜30,000円")))
        assertTrue(refined.containsId(crab))
        val result = ProductSearchRepository(retrofit).search(refined, 1, null, "user").blockingGet()
        assertEquals(listOf(101L, 107L), result.list.map { it.productId })
        assertEquals(2L, result.count)
        // the result's condition tags (the chips over the list): the keyword, the category and the price
        assertEquals(listOf("keyword" to "ずわいがに", "category_id" to "カニ", "price_range_id" to "10,001円〜30,000円"), result.searchList.map { it.param to it.label })
    }
}
