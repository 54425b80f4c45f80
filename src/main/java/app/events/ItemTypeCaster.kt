/*
 * Provides four shared function objects that take an Action. Kinds 0 to 2 cast it to a given
 * subtype, and any other kind tests whether it is an AddResult. A failed cast throws
 * ClassCastException, while the test returns a Boolean.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.flux2.Action
import app.search.paging.PageResultAction

/**
 * Action を各型へキャストするキャスター。
 *
 * @param kind 種類 0:CellType へのキャスト 1:Error へのキャスト 2:SetSettingApplicationInfoResult へのキャスト 3:AddResult 判定
 */
internal class ItemTypeCaster(val kind: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val asCellType = ItemTypeCaster(0)

        @JvmField
        val asError = ItemTypeCaster(1)

        @JvmField
        val asSetSettingApplicationInfoResult = ItemTypeCaster(2)

        @JvmField
        val isAddResult = ItemTypeCaster(3)
    }

    override fun invoke(p1: Any): Any {
        // Input that is not an Action throws here, before kind is looked at.
        val action = p1 as Action
        // Kinds 0 to 2 return the same object, now typed; only isAddResult returns true or false.
        return when (kind) {
            0 -> action as HomeState.CellType
            1 -> action as ApiResult.Error
            2 -> action as AgentResultAction.SetSettingApplicationInfoResult
            else -> action is PageResultAction.AddResult
        }
    }
}
