/*
 * Adapts a Kotlin function to an RxJava Function for use in map. Every kind calls the delegate the
 * same way.
 */
package app.api.mapper

class DelegatingMapper<P, T>(
    val kind: Int,
    val delegate: (P) -> T
) : io.reactivex.functions.Function<P, T> {
    override fun apply(v: P & Any): T = when (kind) {
        0 -> delegate.invoke(v)
        1 -> delegate.invoke(v)
        2 -> delegate.invoke(v)
        3 -> delegate.invoke(v)
        4 -> delegate.invoke(v)
        5 -> delegate.invoke(v)
        6 -> delegate.invoke(v)
        else -> delegate.invoke(v)
    }
}
