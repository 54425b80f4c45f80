/*
 * Lets only empty-Optional events through: casts the input to Optional, then emits a None value as
 * a single item and drops every present value.
 */
package app.predicate

import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import io.reactivex.Observable

internal class OptionalToObservable() : (Any) -> Observable<out Any> {
    override fun invoke(p0: Any): Observable<out Any> {
        val optional: Event<*> = p0 as Event<*>
        return if (optional is ResetEvent) Observable.just(optional) else Observable.empty()
    }
}
