package app.predicates

/** Tests on lifecycle values, chosen by [kind]; kind 2: the brake is off (the screen is shown). */
class LifecycleFilters(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean = when (kind) {
        else -> !(p as Boolean)
    }
}
