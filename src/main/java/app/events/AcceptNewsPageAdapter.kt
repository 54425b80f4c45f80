/*
 * Turns the news page relay into a plain function, so each NewsPageItem passed to invoke reaches
 * the relay through acceptAsOptional.
 */
package app.events

import app.mapper.acceptAsOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import jp.telrelia.app.model.notification.NewsPageItem

internal class AcceptNewsPageAdapter(
    private val newsPageValue: BehaviorRelay<com.gojuno.koptional.Optional<NewsPageItem>>
) : (NewsPageItem) -> Unit {
    override fun invoke(item: NewsPageItem) {
        newsPageValue.acceptAsOptional(item)
    }
}
