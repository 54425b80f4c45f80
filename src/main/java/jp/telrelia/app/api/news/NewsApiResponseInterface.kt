/*
 * Exposes one page of the news list apart from its JSON model: the total page count and the items.
 */
package jp.telrelia.app.api.news

import jp.telrelia.app.model.notification.NewsItemInterface

interface NewsApiResponseInterface {
    val maxPage: Int
    val newsItemList: List<NewsItemInterface>
}
