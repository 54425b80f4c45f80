/*
 * Dispatches one action by kind. Kind 0 forwards a scanned-card verification result, kind 1
 * rewrites the review filter map, and other kinds publish a reload flag with the selected month.
 * The map update works on a copy: keys are dropped from whichever rating, area, category, price or
 * favorite groups contain the updated parameter, the new value is set, and the copy is published.
 */
package app.events

import actions.AgentResultAction
import app.flux2.Action
import app.home.calendar.ZenneRoAction
import app.repository.FilteringConditionAction
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import org.threeten.bp.YearMonth

class FilterConditionUpdater(val owner: AppStore, val kind: Int) : Function1<Action, Unit> {
    override fun invoke(p1: Action): Unit {
        when (kind) {
            0 -> owner.ninshoScanCardResult().accept((p1 as AgentResultAction.SetVerifyScannedCardResult).result)
            1 -> {
                val update = p1 as FilteringConditionAction.FilteringConditionUpdate
                val filterCondition = owner.reviewFilterMap()
                val mapA = filterCondition.value
                // If the filter relay has no value yet, the update is dropped rather than starting
                // a new map.
                if (mapA != null) {
                    val mutable = mapA.toMutableMap()
                    val reviewSet = FilteringConditionParameterName.SetForReviewList
                    val nestedSet = listOf(reviewSet.rating, reviewSet.area, reviewSet.category, reviewSet.price, reviewSet.favorite)
                    val key = update.parameterName
                    val iterator = nestedSet.iterator()
                    // Clear every condition of the group the updated parameter belongs to
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        if (it.contains(key)) {
                            val remaining = it.iterator()
                            while (remaining.hasNext()) {
                                mutable.remove(remaining.next())
                            }
                        }
                    }
                    val value = update.mapValue
                    // A null mapValue leaves the whole group cleared, so it resets that group; a
                    // key in no group just gets set or, when null, does nothing.
                    if (value != null) {
                        mutable[key] = value
                    }
                    filterCondition.accept(mutable)
                }
            }
            else -> {
                val action = p1 as ZenneRoAction.MonthSelected
                // A null month falls back to the current YearMonth.
                owner.yearMonthFlag().accept(Pair(action.reload, action.month ?: YearMonth.now()))
            }
        }
        return Unit
    }
}
