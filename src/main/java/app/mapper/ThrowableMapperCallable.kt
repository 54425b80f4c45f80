/*
 * Applies the mapper to the stored error when called; a null error throws there.
 */
package app.mapper

import java.util.concurrent.Callable

class ThrowableMapperCallable(
    private val mapper: Function1<Throwable, Throwable>,
    private val error: Throwable?,
) : Callable<Throwable> {

    override fun call(): Throwable {
        return mapper.invoke(error!!)
    }
}
