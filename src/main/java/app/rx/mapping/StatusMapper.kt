package app.rx.mapping

/**
 * Rx [io.reactivex.functions.Function] that forwards to [mapper]; [kind] tells which mapping this instance stands for.
 */
class StatusMapper(
    val kind: Int,
    val mapper: Function1<Any, Any?>
) : io.reactivex.functions.Function<Any, Any?> {
    /**
     * All kinds forward t to mapper unchanged, so any kind value behaves the same.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> mapper.invoke(t)
            1 -> mapper.invoke(t)
            2 -> mapper.invoke(t)
            3 -> mapper.invoke(t)
            else -> mapper.invoke(t)
        }
    }
}
