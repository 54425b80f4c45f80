package review

import jp.telrelia.app.standInToken
import app.home.ui.ResultMapper
import app.review2.ReviewRepository2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.api.review.ReviewListApi
import jp.telrelia.app.model.LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.FormValidator
import jp.telrelia.app.model.review.ReviewStatus
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/**
 * Posting a review of a received gift: the form built from review/rule refuses an empty required
 * title by its own check, then a filled form posts through ReviewRepository2 and everyone's list shows it.
 */
class ReviewPostingTest {
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        ApiServerStub.start()
        val token = standInToken()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory())
                .add(ReviewStatus.JsonAdapter()).add(LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS()).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    private val held = ApiServerStub.reviewCount()

    @After
    fun stop() {
        ApiServerStub.takeBackReviews(held)
        ApiServerStub.stop()
    }

    @Test
    fun emptyTitleIsRefusedByTheFormThenTheFilledReviewIsPostedAndListed() {
        val repository = ReviewRepository2(retrofit)
        @Suppress("UNCHECKED_CAST")
        val items = ResultMapper(7).invoke(repository.getReviewRule().blockingGet()) as List<BelroRaFormItem>
        val title = items.filterIsInstance<BelroRaFormItem.Title>().single()
        val values = mutableMapOf<BelroRaFormItem, String>(
            items.filterIsInstance<BelroRaFormItem.RecommendLevel>().single() to "4",
            items.filterIsInstance<BelroRaFormItem.Comment>().single() to "身が大きくて甘い。",
            title to ""
        )
        val errors = values.mapValues { (item, value) -> FormValidator.validate(item.validationRule, value) }.filterValues { it.isNotEmpty() }

        // The required title left empty: the form's own check, before anything is sent
        assertEquals(listOf(FormValidationError.RequiredInput), errors[title])
        assertFalse(ReviewFormValidityChecker<Any, Any, Any, Boolean>().apply(items, values, errors))

        values[title] = "ホタテ最高"
        assertTrue(ReviewFormValidityChecker<Any, Any, Any, Boolean>().apply(items, values, emptyMap<BelroRaFormItem, List<FormValidationError>>()))
        repository.postReview(9001L, values).blockingAwait()

        val newest = retrofit.create(ReviewListApi::class.java).getReviewList(0, 1, 1, emptyMap()).blockingGet().result!!.detail!!.reviewList.first()
        assertEquals("ホタテ最高", newest.reviewTitle)
        assertEquals(102L, newest.productId)
    }
}
