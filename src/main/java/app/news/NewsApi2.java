package app.news;

import kotlin.Pair;

import io.reactivex.Single;

import jp.telrelia.app.api.news.NewsApiResponseInterface;

/**
 * fetchNews pairs the response with an Integer in Pair; the count call takes and returns a long.
 */
public interface NewsApi2 {
    Single<Pair<NewsApiResponseInterface, Integer>> fetchNews(int width);
    Single<Long> fetchNewsCount(final long news);
}
