/*
 * Provides two callbacks chosen by kind: kind 0 turns a pager position into an Observable of that
 * tab's id, and any other kind declares the receiver name with the default type.
 */
package app.functions

import app.dsl.Definition
import app.dsl.Types
import io.reactivex.Observable

class HomeTabFunction(val kind: Int, val receiver: Any) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val position = (p1 as Pair<Int?, *>).first!!
                with(receiver as HomeTabPagerAdapter) {
                    val id = tabs.getOrNull(toTabIndex(position))?.tabId
                    // A null position throws at first!!, while a position outside tabs yields an
                    // empty Observable instead of an error.
                    id?.let { Observable.just(it) } ?: Observable.empty<Int>()
                }
            }
            else -> {
                (p1 as Definition.Builder.FunctionScope).declare(receiver as String, Types.DEFAULT)
                Unit
            }
        }
    }
}
