/*
 * Property delegate that stores a value and lets subclasses hook each write. setValue reads the
 * old value, calls beforeChange, stores the new value, then calls afterChange with both values;
 * reads return the stored value with no hooks.
 */
package app.observable

import kotlin.reflect.KProperty

internal abstract class ObservableProperty<V>(
    initialValue: V
) {
    private var value = initialValue

    open fun beforeChange(property: KProperty<*>) {}
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        afterChange(property, oldValue, value)
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
