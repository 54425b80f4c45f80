package app.rx.mapping

/**
 * Rx [io.reactivex.functions.Function] that forwards to [mapper]; [kind] tells which mapping this instance stands for.
 */
class ResultMapper(
    val kind: Int,
    val mapper: Function1<Any, Any?>
) : io.reactivex.functions.Function<Any, Any?> {
    /**
     * Every kind, listed or not, returns mapper's result for t unchanged; kind only labels the
     * instance.
     */
    override fun apply(t: Any): Any? = when (kind) {
        0 -> mapper.invoke(t)
        1 -> mapper.invoke(t)
        2 -> mapper.invoke(t)
        3 -> mapper.invoke(t)
        4 -> mapper.invoke(t)
        5 -> mapper.invoke(t)
        6 -> mapper.invoke(t)
        else -> mapper.invoke(t)
    }
}
