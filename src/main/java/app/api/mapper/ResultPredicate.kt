/*
 * Maps one input to a result chosen by kind, casting the input to the type that kind expects. Kind
 * 0 yields NewsLoaded and kind 1 yields a term-date action. Kind 2 unwraps a success, and the
 * other kinds return Booleans. The default kind is true unless the exception is a
 * ReviewRegistrationValidationError.
 */
package app.api.mapper

import actions.OneStopAction
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import app.repo.auth.ResultAction
import kotlin.Pair
import kotlin.Pair as ValueTuple

// Each kind selects one of the mappings below.
class ResultPredicate(val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(v: Any) : Any = when (kind) {
        0 -> ApiResult.NewsLoaded(v as Pair<NewsApiResponseInterface, Int>)
        1 -> {
            // The last accepted terms' date as the term store keeps it: none before the first acceptance.
            val date = (v as com.gojuno.koptional.Optional<*>).toNullable()
            OneStopAction.SetLastAcceptedTermUpdateDate(date as OneStopTermUpdateDateInterface?)
        }
        // Only a ResultAction.ResultSuccess passes the cast; any other action throws.
        2 -> (v as ResultAction.ResultSuccess).result
        3 -> {
            val event = v as LifecycleEvent
            // True only for RESUME and PAUSE. Every other lifecycle event gives false.
            event == LifecycleEvent.RESUME || event == LifecycleEvent.PAUSE
        }
        4 -> v as Boolean
        5 -> {
            val (abc, address, phone_number) = v as Triple<CharSequence?, CharSequence?, CharSequence?>
            // A null field throws NullPointerException, and an empty field gives false.
            abc!!.isNotEmpty() && address!!.isNotEmpty() && phone_number!!.isNotEmpty()
        }
        else -> (v as ApiException) !is ReviewRegistrationValidationError
    }
}
