package app.rx.mapping

/**
 * Rx [io.reactivex.functions.Function] that forwards to [mapper]; [kind] tells which mapping this instance stands for.
 */
class CountMapper(
    val kind: Int,
    val mapper: Function1<Any, Any?>
) : io.reactivex.functions.Function<Any, Any?> {
    /**
     * Every kind except 5 returns mapper's result for t; kind 5 calls mapper and yields null.
     */
    override fun apply(t: Any): Any? = when (kind) {
        0 -> mapper.invoke(t)
        1 -> mapper.invoke(t)
        2 -> mapper.invoke(t)
        3 -> mapper.invoke(t)
        4 -> mapper.invoke(t)
        5 -> {
            // Only the side effect of the mapper is wanted here; its result is discarded.
            mapper.invoke(t)
            null
        }
        6 -> mapper.invoke(t)
        7 -> mapper.invoke(t)
        else -> mapper.invoke(t)
    }
}
