package app.rx.mapping

import io.reactivex.functions.Function

/**
 * Rx [Function] that forwards to [mapper]; [kind] tells which mapping this instance stands for.
 */
class FieldMapper(
    val kind: Int,
    val mapper: Function1<Any, Any?>
) : Function<Any, Any?> {
    /**
     * Every kind, 0 through 8 and any other, returns mapper's result for t unchanged; kind does
     * not change behaviour.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> mapper.invoke(t)
            1 -> mapper.invoke(t)
            2 -> mapper.invoke(t)
            3 -> mapper.invoke(t)
            4 -> mapper.invoke(t)
            5 -> mapper.invoke(t)
            6 -> mapper.invoke(t)
            7 -> mapper.invoke(t)
            8 -> mapper.invoke(t)
            else -> mapper.invoke(t)
        }
    }
}
