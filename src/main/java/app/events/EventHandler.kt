/*
 * Handles events for AppStore by kind: 0 sets preferenceFlag from an optional Boolean, and any
 * other kind forwards a saved one-stop request result to saveRequestPaging.
 */
package app.events

import actions.OneStopAction
import app.mapper.RxUtils
import com.gojuno.koptional.Optional as Event

/**
 * イベントハンドラー用クラス
 */
class EventHandler(private val owner: AppStore, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(item: Any?): Unit {
        return when (kind) {

            0 -> {
                val evenData2 = (item as Event<Boolean>)
                // The flag is true whenever toNullable() is non-null, whatever Boolean it
                // holds.
                owner.preferenceFlag().accept(evenData2.toNullable() != null)
                Unit
            }

            else -> {
                // PageStreamBinder2 builds this handler with kind 1, so its mapped actions arrive
                // in this branch.
                val item2 = item as OneStopAction.SetOneStopRequestSavedResult
                RxUtils.acceptAsOptional(owner.saveRequestPaging(), item2.result)
                Unit
            }
        }
    }
}
