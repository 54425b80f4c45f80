/*
 * Flattens an array whose elements are iterables into one list, keeping their order. The unchecked
 * casts mean a non-iterable element fails only at flatten.
 */
package app.callbacks4

import java.util.Arrays as ArrayUtils
import io.reactivex.functions.Function

internal class ArrayToListFunction<T : Any, R> : Function<Array<out Any>, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(array: Array<out Any>): R {
        return (ArrayUtils.asList(array) as Iterable<Any?>)
                .map { it as T }
                .let {
                    (it as List<Iterable<Any?>>).flatten() as R
                }
    }

}
