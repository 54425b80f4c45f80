package app.news;

import app.common.i_2;

import io.reactivex.Single;

import jp.telrelia.app.api.news.NewsApiResponseInterface;

/**
 * fetchNews pairs the response with an Integer in i_2; the count call takes and returns a long.
 */
public interface NewsApi2 {
    Single<i_2<NewsApiResponseInterface, Integer>> fetchNews(int width);
    Single<Long> fetchNewsCount(final long news);
}
