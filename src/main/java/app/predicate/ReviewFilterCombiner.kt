package app.predicate

import com.gojuno.koptional.Optional as Event
import io.reactivex.functions.BiFunction

// mode 0: conditions are set and a count is present; otherwise: the two maps differ
class ReviewFilterCombiner(private val mode: Int) :
    BiFunction<Map<*, *>, Any, Boolean> {
    override fun apply(t1: Map<*, *>, t2: Any): Boolean {
        if (mode == 0) {
            // Mode 0 requires an Event as the second argument; anything else throws
            // ClassCastException.
            val event = t2 as Event<*>
            val count = event.toNullable() as Int?
            return t1.isNotEmpty() && count != null
        }
        // Map equality compares contents, not identity.
        return t1 != t2 as Map<*, *>
    }
}
