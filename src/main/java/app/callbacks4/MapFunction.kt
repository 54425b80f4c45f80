package app.callbacks4

import jp.telrelia.app.api.applyObservableMapper

/** Rx mapping step: kinds 0..11 call [mapper] directly, every other kind goes through [applyObservableMapper]. */
class MapFunction(private val kind: Int, private val mapper: (Any?) -> Any?) : io.reactivex.functions.Function<Any, Any?>{
    /**
     * Any kind outside 0..11, including a negative kind, uses applyObservableMapper.
     */
    override fun apply(raw: Any): Any? {
        return when (kind) {
            in 0..11 -> mapper(raw)
            else -> mapper.applyObservableMapper(raw)
        }
    }

}
