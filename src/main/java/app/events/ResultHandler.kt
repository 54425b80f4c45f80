/*
 * Publishes results into AppStore by kind: 0 stores a FavoritePageItem in favoritePageState, which
 * ActionHandler reads back with RxUtils.currentValue, and any other kind signals unitSignal6.
 */
package app.events

import app.mapper.RxUtils
import app.home.calendar.ZenneRoAction
import jp.telrelia.app.model.favorite.FavoritePageItem

/**
 * イベントハンドラー用クラス
 */
class ResultHandler(
    private val owner: AppStore,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value0: Any?): Any {
        return when (kind) {

            0 -> {
                val value = value0 as FavoritePageItem
                RxUtils.acceptAsOptional(owner.favoritePageState(), value)
                owner.favoritePageState().accept(value)
                Unit
            }

            else -> {
                // The cast only checks the type; a value of any other type throws before the
                // signal is sent.
                value0 as ZenneRoAction.ZenneRoCleared
                owner.unitSignal6().accept(Unit)
                Unit
            }
        }
    }
}
