/*
 * Creates the NewsApi client from Retrofit and exposes two Single-based fetches: a count from
 * read, mapped by DonationHistoryMapper, and a detail from get, mapped by DetailMapper.
 */
package app.news

import app.donationhistory.DonationHistoryMapper
import io.reactivex.Single
import jp.telrelia.app.api.news.NewsApi
import jp.telrelia.app.api.news.NewsApiResponseInterface
import retrofit2.Retrofit

class NewsRepository(retrofit: Retrofit) : NewsApi2 {

    private val api: NewsApi = retrofit.create(NewsApi::class.java)

    override fun fetchNewsCount(systemId: Long): Single<Long> {
        return api.read(systemId).map(DonationHistoryMapper(systemId, 1))
    }

    override fun fetchNews(id: Int): Single<Pair<NewsApiResponseInterface, Int>> {
        // The requested id doubles as the position in the pair, and a missing detail fails the
        // Single with ApiUnknownError.
        return api.get(id).map(DetailMapper(id))
    }
}
