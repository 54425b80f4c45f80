package jp.telrelia.app.api.review

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.toFieldMap
import jp.telrelia.app.model.review.ReviewListSort
import jp.telrelia.app.model.review.ReviewStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/** Everyone's reviews through the app's ReviewListApi, its filter map and its Moshi models, against the API stand-in. */
class ReviewListApiTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory())
            .add(ReviewStatus.JsonAdapter()).add(LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    @Test
    fun regionFilterKeepsOnlyThatRegionsReviews() {
        val api = retrofit.create(ReviewListApi::class.java)
        // The stand-in keeps reviews posted by other tests, so only the order is checked here
        val levels = api.getReviewList(0, 1, ReviewListSort.REVIEW_LOWER.value, emptyMap()).blockingGet().result!!.detail!!
            .reviewList.map { it.recommendLevel }
        assertEquals(levels.sorted(), levels)
        assertEquals(setOf(102L, 103L, 105L), api.getReviewList(0, 1, 1, emptyMap()).blockingGet().result!!.detail!!.reviewList.map { it.productId }.toSet())

        // The region chosen on the filtering screen goes out as region_id (九州・沖縄 holds only 宮崎牛)
        val kyushu = mapOf(FilteringConditionParameterName.REGION_ID to FilteringConditionMapValue("9", "九州・沖縄"))
        val filtered = api.getReviewList(0, 1, ReviewListSort.NEWER.value, kyushu.toFieldMap()).blockingGet().result!!.detail!!
        assertEquals(listOf(103L), filtered.reviewList.map { it.productId })
        assertEquals(1, filtered.totalCount)
    }
}
