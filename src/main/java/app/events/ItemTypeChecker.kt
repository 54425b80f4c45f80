/*
 * Mirrors the caster with the roles swapped. Kinds 0 to 2 return a Boolean saying whether the
 * Action is a given subtype, and any other kind casts it to SetResult. That cast throws
 * ClassCastException for any other Action.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.flux2.Action
import app.search.paging.PageResultAction

/**
 * Action の種類を判別するチェッカー。
 *
 * @param kind 種類 0:CellType 判定 1:Error 判定 2:SetSettingApplicationInfoResult 判定 3:SetResult へのキャスト
 */
internal class ItemTypeChecker(val kind: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val isCellType = ItemTypeChecker(0)

        @JvmField
        val isError = ItemTypeChecker(1)

        @JvmField
        val isSetSettingApplicationInfoResult = ItemTypeChecker(2)

        @JvmField
        val asSetResult = ItemTypeChecker(3)
    }

    override fun invoke(p1: Any): Any {
        // Input that is not an Action throws here, even for the Boolean checks.
        val action = p1 as Action
        // Kinds 0 to 2 never throw for an Action, whereas asSetResult does when the type does not
        // match.
        return when (kind) {
            0 -> action is HomeState.CellType
            1 -> action is ApiResult.Error
            2 -> action is AgentResultAction.SetSettingApplicationInfoResult
            else -> action as PageResultAction.SetResult
        }
    }
}
