/*
 * Adapts PagingAvailabilityMapper to an Rx Predicate by casting its result to Boolean, so a
 * non-Boolean result throws.
 */
package app.predicate

import app.rx.mapping.PagingAvailabilityMapper
import io.reactivex.functions.Predicate

class PredicateAdapter(
    val predicate: PagingAvailabilityMapper
) : Predicate<Any>
{
    override fun test(any: Any): kotlin.Boolean
    {
        return predicate.invoke(any) as Boolean;
    }
}
