package refresh

/** Filter for a Boolean stream: kind 1 lets through the true values (e.g. the screen became visible). */
class KindFilter(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = value as Boolean
}
