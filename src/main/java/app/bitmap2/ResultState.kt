/*
 * Closed set of result actions: three amounts, each a nullable Long, and an Error that carries the
 * Throwable.
 */
package app.bitmap2

import app.flux2.Action

sealed class ResultState : Action {
    data class TotalAmountOfDeduction(val digit: Long?) : ResultState()
    data class AmountAfterDeduction(val digit: Long?) : ResultState()
    data class AmountPaid(val digit: Long?) : ResultState()
    data class Error(val error: Throwable) : ResultState()
}
