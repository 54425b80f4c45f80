/*
 * Pairs one page of news items with the total page count and the last page requested.
 */
package jp.telrelia.app.model.notification

import jp.telrelia.app.api.news.NewsApiResponseInterface

data class NewsPageItem(
    override val maxPage: Int,
    val lastRequestPage: Int,
    override val newsItemList: List<NewsItemInterface>
) : NewsApiResponseInterface
