package search.condition

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/** Refine lists of the search screens, through the app's repository, against the API stand-in. */
class SearchConditionRepositoryImplTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private val repository = SearchConditionRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    )

    @Test
    fun priceListCountsTheChosenCategoryButNotTheChosenPrice() {
        // カニ (11) holds gifts at 8,000, 15,000 and 20,000 yen; the price already chosen must not narrow its own list
        val condition = SearchCondition(categoryId = listOf(SearchConditionId("11", "カニ")), priceRangeId = listOf(SearchConditionId("1", null)))

        val prices = repository.searchPrices(condition).blockingGet()

        assertEquals(listOf("1" to 1L, "2" to 2L, "3" to 0L), prices.map { it.conditionID to it.count })
    }
}
