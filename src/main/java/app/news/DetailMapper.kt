/*
 * Maps a news API response to its detail paired with the position given at construction, throwing
 * ApiUnknownError("no result") when result or detail is null.
 */
package app.news

import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.news.NewsApiResponse

internal class DetailMapper(private val position: Int) : (NewsApiResponse) -> Pair<NewsApiResponse.Detail, Int> {
    override fun invoke(response: NewsApiResponse): Pair<NewsApiResponse.Detail, Int> {
        val detail = response.result?.detail
        return detail?.let { Pair(it, position) } ?: throw ApiUnknownError("no result")
    }
}
