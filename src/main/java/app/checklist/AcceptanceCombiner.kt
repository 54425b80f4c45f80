package app.checklist

import com.gojuno.koptional.Optional as Event
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface

// Tells whether the term response requires acceptance for the given update date.
internal class AcceptanceCombiner<T1, T2, R> : BiFunction<T1, T2, R> where T1 : OneStopTermResponseInterface, T2 : Event<OneStopTermUpdateDateInterface> {
    /**
     * The result is cast unchecked to R, so R must be the type isAcceptanceRequired returns.
     */
    override fun apply(termResponse: T1, event: T2): R & Any {
        return termResponse.isAcceptanceRequired(event.toNullable()) as (R & Any)
    }

}
