/*
 * A Callable that applies the stored function to the stored Throwable and returns its result.
 */
package app.mapper

import java.util.concurrent.Callable

class ThrowableCallable(
    @JvmField val function: Function1<Throwable, Throwable>,
    @JvmField val throwable: Throwable
) : Callable<Throwable> {
    override fun call(): Throwable = function(throwable)
}
