/*
 * Routes one value into AppStore relays, with the kind fixed at construction choosing the branch:
 * 0 updates the selected ids and the favorites page, 1 marks a news item read and republishes the
 * news page, and any other kind forwards a deduction digit. Each branch casts value0 to the type
 * it expects, so a value of the wrong type throws ClassCastException.
 */
package app.events

import app.collections2.SetOps
import app.mapper.RxUtils
import app.bitmap2.ResultState

/**
 * イベントハンドラー用クラス
 */
class ActionHandler(
    private val owner: AppStore,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value0: Any?): Any {
        return when (kind) {
            0 -> {
                val id = value0 as Long?
                val selected = owner.selectedIds().value ?: emptySet<Long>()
                owner.selectedIds().accept(SetOps.toggleId(selected, id))

                val favorites = owner.favoritePageState()
                val orderResult = RxUtils.currentValue(owner.favoritePageState()) as jp.telrelia.app.model.favorite.FavoritePageItem?
                if (orderResult != null) {
                    favorites.accept(orderResult.removed(id!!))
                    // The count comes from the page as it was before the removal. It is published
                    // after the trimmed page, so pageNumber listeners see the new page first.
                    val n = orderResult.removingCount(id)
                    owner.pageNumber.accept(n)
                }
                Unit
            }

            1 -> {
                val id = value0 as Long?
                val pageItem = owner.newsPage()
                val pageItem2 = RxUtils.currentValue(owner.newsPage()) as jp.telrelia.app.model.notification.NewsPageItem?
                if (pageItem2 != null) {
                    val items = pageItem2.newsItemList
                    val items2 = items.firstOrNull { it.newsId == id }
                    // Only republish the page when a matching news item was marked as read
                    val updatedNewsPageItem2 = if (items2 != null) {
                        // This changes the item inside the existing list, so the previous page
                        // value sees the flag too. The copy is a new page object that holds that
                        // same list.
                        items2.readFlg = true
                        pageItem2.copy(newsItemList = items)
                    } else {
                        null
                    }

                    if (updatedNewsPageItem2 != null) {
                        pageItem.accept(updatedNewsPageItem2)
                    }
                }
                Unit
            }

            else -> {
                val value = value0 as ResultState.TotalAmountOfDeduction
                RxUtils.acceptAsOptional(owner.userIdC(), value.digit)
                Unit
            }
        }
    }
}
