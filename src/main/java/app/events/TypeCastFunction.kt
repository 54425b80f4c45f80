/*
 * Casts an event to one of three concrete types, chosen by index, with one shared companion
 * instance per case. An input of any other type throws ClassCastException; otherwise the input is
 * returned unchanged.
 */
package app.events

import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryAction
import app.repo.user.ToDoCheckResult

class TypeCastFunction(private val index: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val FIRST_CAST = TypeCastFunction(0)
        @JvmField
        val SECOND_CAST = TypeCastFunction(1)
        @JvmField
        val THIRD_CAST = TypeCastFunction(2)
    }

    override fun invoke(p1: Any): Any {
        return when (index) {
            0 -> p1 as ApiResultState.ResultWrapper
            1 -> p1 as DonationHistoryAction.SetFlag
            else -> p1 as ToDoCheckResult.ToDoCheckedResult
        }
    }
}
