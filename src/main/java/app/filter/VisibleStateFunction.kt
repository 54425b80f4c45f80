package app.filter

import io.reactivex.functions.Predicate

/**
 * Filters a visibility stream; kind 2 passes the moments the screen is shown (true).
 */
class VisibleStateFunction(private val kind: Int) : Predicate<Boolean> {
    override fun test(visible: Boolean): Boolean = visible
}
