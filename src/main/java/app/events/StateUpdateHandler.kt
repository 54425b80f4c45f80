/*
 * Routes an input to one of three store updates by the action code fixed at construction. Action 0
 * stores a badge response and raises flagBool, action 1 saves a review list rule, and any other
 * code marks favorites on the current search result page.
 */
package app.events

import app.mapper.currentValue as get
import app.mapper.set
import com.gojuno.koptional.None as ResetEvent
import app.belrora.ReviewEvents
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.badge.toBadgeResult
import jp.telrelia.app.model.search.result.SearchResultPageItem
import jp.telrelia.app.model.search.result.updateFavorite

class StateUpdateHandler(val viewModel: AppStore, val action:Int) : (Any?) -> Unit {
    override fun invoke(input: Any?): Unit {
        when(action){
            0->{
                val item= input as BadgeResponseInterface
                val r0=viewModel.badgeResponse()
                val b0=viewModel.flagBool()
                // When no badge is stored yet (None), the whole response is taken; flagBool is set
                // true on both branches.
                if(r0.value==ResetEvent){
                    r0.set(item)
                    b0.accept(true)
                }else{
                    // 既存のバッジ情報にはお知らせ件数のみ反映する
                    r0.get()?.also {
                        val item2= it.toBadgeResult(news = item.news)
                        // A null result from toBadgeResult keeps the stored badge unchanged.
                        if(item2!=null){
                            r0.set(item2)
                        }
                    }
                    b0.accept(true)
                }
            }
            1->{
                val item= input as ReviewEvents.Saved
                val r0=viewModel.reviewListCondition()
                r0.set(item.rule)
            }
            else->{
                val item= input as Set<Long>
                val r0=viewModel.searchResultPage()
                r0.value?.also {
                    val itemNew= it.updateFavorite(item)
                    // A null result from updateFavorite leaves the page as it is, so the relay
                    // emits nothing.
                    if(itemNew!=null){
                        r0.accept(itemNew)
                    }
                }
            }
        }
        return Unit
    }

}
