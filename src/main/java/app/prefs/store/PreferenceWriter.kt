/*
 * Writes the given rating to Preference and completes, once for each subscription; nothing is
 * written before one.
 */
package app.prefs.store

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import jp.telrelia.app.util.Preference

class PreferenceWriter(private val value: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        Preference.customerLoyaltyRating = value
        emitter.onComplete()
    }
}
