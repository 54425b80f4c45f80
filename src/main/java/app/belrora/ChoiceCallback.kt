/*
 * Serves as a fragment-result listener, an Rx single source and an Rx predicate, and each role
 * casts the shared context to its own type, so an instance works only in the role whose type it
 * was built with.
 */
package app.belrora

import androidx.fragment.app.FragmentResultListener as X_2
import android.os.Bundle
import app.dispatch.ValueExtractor
import app.passwordstrength.PasswordStrengthRepository
import app.text.RegexPattern
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate

class ChoiceCallback(
    val context: Any
) :
    X_2,
        SingleOnSubscribe<Boolean>,
        Predicate<Any> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only choice index 0 finishes the host activity; a missing key or any other index leaves
        // it open.
        if (result.containsKey("index_of_choice") && result.getInt("index_of_choice") == 0) {
            (context as BelroRaFragment).activity?.finishAfterTransition()
        }
    }

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        with(context as String) {
            // Emits true only when the length is 8 to 64 inclusive and both patterns find a match,
            // so a 7- or 65-character string fails.
            emitter.onSuccess(
                length in 8..64
                        && RegexPattern.find(PasswordStrengthRepository.mixedCharsPattern, this) != null
                        && RegexPattern.find(PasswordStrengthRepository.allowedCharsPattern, this) != null
            )
        }
    }

    override fun test(it: Any): Boolean {
        return (context as ValueExtractor)(it) as Boolean
    }
}
