package app.callbacks5

import app.belrora.ClickActionCallback
import io.reactivex.functions.Predicate
import com.google.firebase.components.ComponentContainer as InstanceContainer
import com.google.firebase.components.ComponentFactory as InstanceFactory

// Both kinds delegate the test to the captured callback; as a factory it hands back the captured object.
class FilterPredicate(val kind: Int, val target: Any?) : Predicate<Any>, InstanceFactory<Any?> {
    override fun create(container: InstanceContainer): Any? {
        return target
    }

    /**
     * The callback must return a Boolean, or the cast throws ClassCastException.
     */
    override fun test(p1: Any): Boolean {
        return when (kind) {
            0 -> (target as ClickActionCallback).invoke(p1) as Boolean
            else -> (target as ClickActionCallback).invoke(p1) as Boolean
        }
    }
}
