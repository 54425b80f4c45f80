/*
 * Wraps a present value; getOrNull always returns it and toString prints Some(value).
 */
package app.option

data class SomeOption<out T : Any>(override val value: T) : Event<T>() {
    override fun getOrNull(): T? {
        return value
    }

    override fun toString(): String = "Some($value)"
}
