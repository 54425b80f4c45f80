/*
 * Merges two values into one Boolean: kind 0 needs a true first and false second; other kinds need
 * hasValue and non-empty text.
 */
package maps

import com.gojuno.koptional.Optional as Event
import app.type.TypeUtils
import io.reactivex.functions.BiFunction

class CombinedFilter(private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            0 -> (t1 as Boolean) && !((t2 as Boolean))
            else -> TypeUtils.hasValue(t1 as Event<*>) && (t2 as String).length > 0
        }
    }
}
